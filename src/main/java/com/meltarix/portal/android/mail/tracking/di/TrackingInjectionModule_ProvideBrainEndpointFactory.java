/*
 * Builds the brain endpoint by reading its five inputs from their providers and passing them to
 * the module's provideBrainEndpoint. The providers are read only inside get, so nothing upstream
 * is created before an endpoint is asked for, including the database behind the DAO. Caching is
 * left to the component, which wraps this factory in DoubleCheck. Calling get on the bare factory
 * makes a new endpoint each time.
 */
package com.meltarix.portal.android.mail.tracking.di;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.android.mail.tracking.TrackingModuleAdapter;
import com.meltarix.portal.android.mail.tracking.brain.BrainTrackingEventDao;
import com.meltarix.portal.android.mail.tracking.endpoints.BrainEndpoint;
import com.meltarix.portal.android.mail.tracking.helper.UserAgentIdProvider;
import com.meltarix.portal.android.mail.tracking.operationqueue.PixelOperationEnqueuer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds the brain endpoint; the batch URL and agof id come from the module itself.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.meltarix.portal.android.mail.tracking.TrackingScope")
public final class TrackingInjectionModule_ProvideBrainEndpointFactory implements Factory<BrainEndpoint> {
  private final TrackingInjectionModule module;

  private final Provider<TrackingModuleAdapter> moduleAdapterProvider;

  /**
   * The component does not cache this provider, so the endpoint receives a newly made
   * UserAgentIdProvider.
   */
  private final Provider<UserAgentIdProvider> userAgentIdProviderProvider;

  /**
   * Reading this provider opens the brain database if the component has not done so yet.
   */
  private final Provider<BrainTrackingEventDao> brainTrackingEventDaoProvider;

  private final Provider<TimeRetriever> timeRetrieverProvider;

  /**
   * The component's enqueuer provider is not cached, so this yields a new enqueuer for the
   * endpoint.
   */
  private final Provider<PixelOperationEnqueuer> pixelOperationEnqueuerProvider;

  public TrackingInjectionModule_ProvideBrainEndpointFactory(TrackingInjectionModule module, Provider<TrackingModuleAdapter> moduleAdapterProvider, Provider<UserAgentIdProvider> userAgentIdProviderProvider, Provider<BrainTrackingEventDao> brainTrackingEventDaoProvider, Provider<TimeRetriever> timeRetrieverProvider, Provider<PixelOperationEnqueuer> pixelOperationEnqueuerProvider) {
    this.module = module;
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.userAgentIdProviderProvider = userAgentIdProviderProvider;
    this.brainTrackingEventDaoProvider = brainTrackingEventDaoProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
    this.pixelOperationEnqueuerProvider = pixelOperationEnqueuerProvider;
  }

  @Override
  public BrainEndpoint get() {
    // Inputs are read in parameter order: adapter, user agent id provider, DAO, time retriever,
    // enqueuer.
    return provideBrainEndpoint(module, moduleAdapterProvider.get(), userAgentIdProviderProvider.get(), brainTrackingEventDaoProvider.get(), timeRetrieverProvider.get(), pixelOperationEnqueuerProvider.get());
  }

  public static TrackingInjectionModule_ProvideBrainEndpointFactory create(TrackingInjectionModule module, Provider<TrackingModuleAdapter> moduleAdapterProvider, Provider<UserAgentIdProvider> userAgentIdProviderProvider, Provider<BrainTrackingEventDao> brainTrackingEventDaoProvider, Provider<TimeRetriever> timeRetrieverProvider, Provider<PixelOperationEnqueuer> pixelOperationEnqueuerProvider) {
    return new TrackingInjectionModule_ProvideBrainEndpointFactory(module, moduleAdapterProvider, userAgentIdProviderProvider, brainTrackingEventDaoProvider, timeRetrieverProvider, pixelOperationEnqueuerProvider);
  }

  public static BrainEndpoint provideBrainEndpoint(TrackingInjectionModule instance, TrackingModuleAdapter moduleAdapter, UserAgentIdProvider userAgentIdProvider, BrainTrackingEventDao brainTrackingEventDao, TimeRetriever timeRetriever, PixelOperationEnqueuer pixelOperationEnqueuer) {
    // Fails with a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBrainEndpoint(moduleAdapter, userAgentIdProvider, brainTrackingEventDao, timeRetriever, pixelOperationEnqueuer));
  }
}
