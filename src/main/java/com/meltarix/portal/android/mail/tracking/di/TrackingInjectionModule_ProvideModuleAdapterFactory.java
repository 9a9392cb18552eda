/*
 * Supplies the host adapter that the module holds; the brain, trop and Tracking2 endpoints, the
 * reach tracker and the tracker all receive it through this factory. Reusable scope means the
 * component caches it with SingleCheck.
 */
package com.meltarix.portal.android.mail.tracking.di;

import com.meltarix.portal.android.mail.tracking.TrackingModuleAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Hands out the host adapter the module was built with.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.Reusable")
public final class TrackingInjectionModule_ProvideModuleAdapterFactory implements Factory<TrackingModuleAdapter> {
  private final TrackingInjectionModule module;

  public TrackingInjectionModule_ProvideModuleAdapterFactory(TrackingInjectionModule module) {
    this.module = module;
  }

  @Override
  public TrackingModuleAdapter get() {
    return provideModuleAdapter(module);
  }

  public static TrackingInjectionModule_ProvideModuleAdapterFactory create(TrackingInjectionModule module) {
    return new TrackingInjectionModule_ProvideModuleAdapterFactory(module);
  }

  public static TrackingModuleAdapter provideModuleAdapter(TrackingInjectionModule instance) {
    // A null adapter from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideModuleAdapter());
  }
}
