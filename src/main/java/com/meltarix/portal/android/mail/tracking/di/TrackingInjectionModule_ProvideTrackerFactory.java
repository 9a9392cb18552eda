/*
 * Assembles the Tracker from a Context, the TrackingModuleAdapter and five endpoints: Brain, Trop,
 * toast, reach (typed as TrackerEndpoint) and Tracking2. get() resolves every provider and
 * forwards the values in a fixed order to the module's provideTracker, and the static helper
 * rejects a null result. Because the binding carries TrackingScope, Dagger keeps one Tracker per
 * component of that scope rather than calling this factory for each injection.
 */
package com.meltarix.portal.android.mail.tracking.di;

import android.content.Context;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.tracking.TrackingModuleAdapter;
import com.meltarix.portal.android.mail.tracking.endpoints.BrainEndpoint;
import com.meltarix.portal.android.mail.tracking.endpoints.ToastDisplayingEndpoint;
import com.meltarix.portal.android.mail.tracking.endpoints.TrackerEndpoint;
import com.meltarix.portal.android.mail.tracking.endpoints.Tracking2Endpoint;
import com.meltarix.portal.android.mail.tracking.endpoints.TropEndpoint;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.meltarix.portal.android.mail.tracking.TrackingScope")
public final class TrackingInjectionModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final TrackingInjectionModule module;

  private final Provider<Context> contextProvider;

  private final Provider<TrackingModuleAdapter> trackingModuleAdapterProvider;

  private final Provider<BrainEndpoint> brainEndpointProvider;

  private final Provider<TropEndpoint> tropEndpointProvider;

  private final Provider<ToastDisplayingEndpoint> toastDisplayingEndpointProvider;

  /**
   * The reach endpoint is requested by its interface type, unlike the other endpoints, which use
   * concrete classes, so whatever binding supplies TrackerEndpoint fills this slot.
   */
  private final Provider<TrackerEndpoint> reachTrackerEndpointProvider;

  private final Provider<Tracking2Endpoint> tracking2EndpointProvider;

  /**
   * Only stores the providers; nothing is resolved until get(), so the factory can exist before
   * any endpoint does.
   */
  public TrackingInjectionModule_ProvideTrackerFactory(TrackingInjectionModule module,
      Provider<Context> contextProvider,
      Provider<TrackingModuleAdapter> trackingModuleAdapterProvider,
      Provider<BrainEndpoint> brainEndpointProvider,
      Provider<TropEndpoint> tropEndpointProvider,
      Provider<ToastDisplayingEndpoint> toastDisplayingEndpointProvider,
      Provider<TrackerEndpoint> reachTrackerEndpointProvider,
      Provider<Tracking2Endpoint> tracking2EndpointProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.trackingModuleAdapterProvider = trackingModuleAdapterProvider;
    this.brainEndpointProvider = brainEndpointProvider;
    this.tropEndpointProvider = tropEndpointProvider;
    this.toastDisplayingEndpointProvider = toastDisplayingEndpointProvider;
    this.reachTrackerEndpointProvider = reachTrackerEndpointProvider;
    this.tracking2EndpointProvider = tracking2EndpointProvider;
  }

  @Override
  public Tracker get() {
    // Each get() calls all seven providers in argument order; an exception from any of them ends
    // the call before provideTracker runs.
    return provideTracker(module, contextProvider.get(), trackingModuleAdapterProvider.get(), brainEndpointProvider.get(), tropEndpointProvider.get(), toastDisplayingEndpointProvider.get(), reachTrackerEndpointProvider.get(), tracking2EndpointProvider.get());
  }

  /**
   * Mirrors the constructor so the component can build the factory through a static call.
   */
  public static TrackingInjectionModule_ProvideTrackerFactory create(TrackingInjectionModule module,
      Provider<Context> contextProvider,
      Provider<TrackingModuleAdapter> trackingModuleAdapterProvider,
      Provider<BrainEndpoint> brainEndpointProvider,
      Provider<TropEndpoint> tropEndpointProvider,
      Provider<ToastDisplayingEndpoint> toastDisplayingEndpointProvider,
      Provider<TrackerEndpoint> reachTrackerEndpointProvider,
      Provider<Tracking2Endpoint> tracking2EndpointProvider) {
    return new TrackingInjectionModule_ProvideTrackerFactory(module, contextProvider, trackingModuleAdapterProvider, brainEndpointProvider, tropEndpointProvider, toastDisplayingEndpointProvider, reachTrackerEndpointProvider, tracking2EndpointProvider);
  }

  /**
   * Works on already-resolved values, which is also the path get() takes to the module; the
   * parameter order matches the module method.
   */
  public static Tracker provideTracker(TrackingInjectionModule instance, Context context,
      TrackingModuleAdapter trackingModuleAdapter, BrainEndpoint brainEndpoint,
      TropEndpoint tropEndpoint, ToastDisplayingEndpoint toastDisplayingEndpoint,
      TrackerEndpoint reachTrackerEndpoint, Tracking2Endpoint tracking2Endpoint) {
    // A null Tracker from the module raises a NullPointerException here, so injected Tracker
    // references are never null.
    return Preconditions.checkNotNullFromProvides(instance.provideTracker(context, trackingModuleAdapter, brainEndpoint, tropEndpoint, toastDisplayingEndpoint, reachTrackerEndpoint, tracking2Endpoint));
  }
}
