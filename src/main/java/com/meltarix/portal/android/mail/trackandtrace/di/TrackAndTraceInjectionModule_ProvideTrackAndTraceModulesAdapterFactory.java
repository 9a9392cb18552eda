/*
 * Supplies a TrackAndTraceModuleAdapter from TrackAndTraceInjectionModule with no further inputs.
 * get() passes the stored module to the static provideTrackAndTraceModulesAdapter, which calls the
 * module method and throws a NullPointerException on a null result. The dagger.Reusable scope
 * metadata permits reuse of a returned adapter, but this class does not cache it.
 */
package com.meltarix.portal.android.mail.trackandtrace.di;

import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceModuleAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class TrackAndTraceInjectionModule_ProvideTrackAndTraceModulesAdapterFactory implements Factory<TrackAndTraceModuleAdapter> {
  private final TrackAndTraceInjectionModule module;

  public TrackAndTraceInjectionModule_ProvideTrackAndTraceModulesAdapterFactory(
      TrackAndTraceInjectionModule module) {
    this.module = module;
  }

  @Override
  public TrackAndTraceModuleAdapter get() {
    return provideTrackAndTraceModulesAdapter(module);
  }

  public static TrackAndTraceInjectionModule_ProvideTrackAndTraceModulesAdapterFactory create(
      TrackAndTraceInjectionModule module) {
    return new TrackAndTraceInjectionModule_ProvideTrackAndTraceModulesAdapterFactory(module);
  }

  public static TrackAndTraceModuleAdapter provideTrackAndTraceModulesAdapter(
      TrackAndTraceInjectionModule instance) {
    // The adapter comes back unchanged once the null check has passed; a null adapter raises a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackAndTraceModulesAdapter());
  }
}
