/*
 * Supplies a TropEndpoint. get() takes the TrackingModuleAdapter from its provider and passes it
 * to the module's provideTropEndpoint, and the static method rejects a null result. The
 * dagger.Reusable scope metadata lets the component cache and share an instance, but it does not
 * promise that only one is ever built.
 */
package com.meltarix.portal.android.mail.tracking.di;

import com.meltarix.portal.android.mail.tracking.TrackingModuleAdapter;
import com.meltarix.portal.android.mail.tracking.endpoints.TropEndpoint;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds the Trop endpoint over the module's Trop URL.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.Reusable")
public final class TrackingInjectionModule_ProvideTropEndpointFactory implements Factory<TropEndpoint> {
  private final TrackingInjectionModule module;

  private final Provider<TrackingModuleAdapter> moduleAdapterProvider;

  public TrackingInjectionModule_ProvideTropEndpointFactory(TrackingInjectionModule module, Provider<TrackingModuleAdapter> moduleAdapterProvider) {
    this.module = module;
    this.moduleAdapterProvider = moduleAdapterProvider;
  }

  @Override
  public TropEndpoint get() {
    // The adapter provider is asked again on each get(). The endpoint reflects whatever adapter
    // that binding returns at that moment.
    return provideTropEndpoint(module, moduleAdapterProvider.get());
  }

  public static TrackingInjectionModule_ProvideTropEndpointFactory create(TrackingInjectionModule module, Provider<TrackingModuleAdapter> moduleAdapterProvider) {
    return new TrackingInjectionModule_ProvideTropEndpointFactory(module, moduleAdapterProvider);
  }

  public static TropEndpoint provideTropEndpoint(TrackingInjectionModule instance, TrackingModuleAdapter moduleAdapter) {
    // A null endpoint from the module throws a NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideTropEndpoint(moduleAdapter));
  }
}
