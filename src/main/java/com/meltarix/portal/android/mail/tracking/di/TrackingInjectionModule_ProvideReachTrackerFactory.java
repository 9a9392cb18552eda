/*
 * Supplies the InfOnlineReachTracker: get() fetches a TrackingModuleAdapter from its provider,
 * passes it to the module's provideReachTracker and null-checks the result. The scope metadata
 * names TrackingScope, so Dagger caches the tracker inside a component of that scope, while the
 * factory alone calls the module on every get().
 */
package com.meltarix.portal.android.mail.tracking.di;

import com.meltarix.portal.android.mail.tracking.InfOnlineReachTracker;
import com.meltarix.portal.android.mail.tracking.TrackingModuleAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.meltarix.portal.android.mail.tracking.TrackingScope")
public final class TrackingInjectionModule_ProvideReachTrackerFactory implements Factory<InfOnlineReachTracker> {
  private final TrackingInjectionModule module;

  private final Provider<TrackingModuleAdapter> moduleAdapterProvider;

  public TrackingInjectionModule_ProvideReachTrackerFactory(TrackingInjectionModule module,
      Provider<TrackingModuleAdapter> moduleAdapterProvider) {
    this.module = module;
    this.moduleAdapterProvider = moduleAdapterProvider;
  }

  @Override
  public InfOnlineReachTracker get() {
    // The adapter is fetched at call time, so the tracker is built from whatever adapter the
    // provider returns then.
    return provideReachTracker(module, moduleAdapterProvider.get());
  }

  public static TrackingInjectionModule_ProvideReachTrackerFactory create(
      TrackingInjectionModule module, Provider<TrackingModuleAdapter> moduleAdapterProvider) {
    return new TrackingInjectionModule_ProvideReachTrackerFactory(module, moduleAdapterProvider);
  }

  public static InfOnlineReachTracker provideReachTracker(TrackingInjectionModule instance,
      TrackingModuleAdapter moduleAdapter) {
    // A null from provideReachTracker fails here with a NullPointerException instead of reaching
    // code that uses the tracker.
    return Preconditions.checkNotNullFromProvides(instance.provideReachTracker(moduleAdapter));
  }
}
