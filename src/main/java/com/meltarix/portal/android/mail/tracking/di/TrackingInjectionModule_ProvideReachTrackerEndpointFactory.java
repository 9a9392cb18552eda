/*
 * Supplies the TrackerEndpoint used for reach tracking: get() pulls an InfOnlineReachTracker from
 * its provider and hands it to the module's provideReachTrackerEndpoint. The static helper rejects
 * a null result. The binding is marked dagger.Reusable, so the component may cache the endpoint,
 * but this factory calls the module on every get().
 */
package com.meltarix.portal.android.mail.tracking.di;

import com.meltarix.portal.android.mail.tracking.InfOnlineReachTracker;
import com.meltarix.portal.android.mail.tracking.endpoints.TrackerEndpoint;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.Reusable")
public final class TrackingInjectionModule_ProvideReachTrackerEndpointFactory implements Factory<TrackerEndpoint> {
  private final TrackingInjectionModule module;

  private final Provider<InfOnlineReachTracker> infOnlineReachTrackerProvider;

  public TrackingInjectionModule_ProvideReachTrackerEndpointFactory(TrackingInjectionModule module,
      Provider<InfOnlineReachTracker> infOnlineReachTrackerProvider) {
    this.module = module;
    this.infOnlineReachTrackerProvider = infOnlineReachTrackerProvider;
  }

  @Override
  public TrackerEndpoint get() {
    // The tracker is resolved when get() runs, not when the factory is created.
    return provideReachTrackerEndpoint(module, infOnlineReachTrackerProvider.get());
  }

  public static TrackingInjectionModule_ProvideReachTrackerEndpointFactory create(
      TrackingInjectionModule module,
      Provider<InfOnlineReachTracker> infOnlineReachTrackerProvider) {
    return new TrackingInjectionModule_ProvideReachTrackerEndpointFactory(module, infOnlineReachTrackerProvider);
  }

  public static TrackerEndpoint provideReachTrackerEndpoint(TrackingInjectionModule instance,
      InfOnlineReachTracker infOnlineReachTracker) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers never receive a null endpoint.
    return Preconditions.checkNotNullFromProvides(instance.provideReachTrackerEndpoint(infOnlineReachTracker));
  }
}
