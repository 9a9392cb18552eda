/*
 * Wires the tracking object graph from a single TrackingInjectionModule: builder() collects the
 * module, build() creates the component, and initialize() chains the providers so each one is
 * built from providers made before it. Most providers are wrapped to cache their first result for
 * the component's lifetime, so repeated accessor calls return the same tracker, reach tracker and
 * endpoints. For example, the first getBrainEndpoint call pulls the DAO, the DAO pulls the brain
 * database, and the database pulls the context. A second call returns the cached endpoint without
 * touching any of them.
 */
package com.meltarix.portal.android.mail.tracking.di;

import android.content.Context;

import com.meltarix.portal.TimeRetriever_Factory;
import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import com.meltarix.portal.android.mail.operationqueue.OperationQueueHandle;
import com.meltarix.portal.android.mail.tracking.InfOnlineReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.tracking.TrackingModuleAdapter;
import com.meltarix.portal.android.mail.tracking.brain.BrainDatabase;
import com.meltarix.portal.android.mail.tracking.brain.BrainTrackingEventDao;
import com.meltarix.portal.android.mail.tracking.endpoints.BrainEndpoint;
import com.meltarix.portal.android.mail.tracking.endpoints.ToastDisplayingEndpoint;
import com.meltarix.portal.android.mail.tracking.endpoints.TrackerEndpoint;
import com.meltarix.portal.android.mail.tracking.endpoints.Tracking2Endpoint;
import com.meltarix.portal.android.mail.tracking.endpoints.TropEndpoint;
import com.meltarix.portal.android.mail.tracking.helper.UserAgentIdProvider_Factory;
import com.meltarix.portal.android.mail.tracking.operationqueue.PixelOperationEnqueuer;
import com.meltarix.portal.android.mail.tracking.operationqueue.PixelOperationEnqueuer_Factory;
import com.meltarix.portal.android.mail.tracking.operationqueue.PixelOperationFactory_Factory;
import com.meltarix.portal.android.mail.tracking.operationqueue.PixelOperationQueueDependencyHandler_Factory;
import com.meltarix.portal.android.mail.tracking.operationqueue.PixelOperationQueueModuleAdapter_Factory;
import com.meltarix.portal.android.mail.tracking.operationqueue.RetryPixelSendingScheduler_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import okhttp3.OkHttpClient;

/**
 * Entry point of the tracking object graph. Callers get a component only through builder(), which
 * insists on the module being supplied.
 */
@DaggerGenerated
public final class DaggerTrackingInjectionComponent {
  private DaggerTrackingInjectionComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private TrackingInjectionModule trackingInjectionModule;

    private Builder() {}

    /**
     * Rejects a null module at once with a NullPointerException rather than at build time.
     */
    public Builder trackingInjectionModule(TrackingInjectionModule trackingInjectionModule) {
      this.trackingInjectionModule = Preconditions.checkNotNull(trackingInjectionModule);
      return this;
    }

    public TrackingInjectionComponent build() {
      // Throws IllegalStateException when trackingInjectionModule was never called, so a component
      // cannot exist without its module.
      Preconditions.checkBuilderRequirement(trackingInjectionModule, TrackingInjectionModule.class);
      return new TrackingInjectionComponentImpl(trackingInjectionModule);
    }
  }

  private static final class TrackingInjectionComponentImpl implements TrackingInjectionComponent {
    private final TrackingInjectionComponentImpl trackingInjectionComponentImpl = this;

    private Provider<Context> provideContextProvider;

    private Provider<TrackingModuleAdapter> provideModuleAdapterProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<BrainDatabase> provideBrainDatabaseProvider;

    private Provider<BrainTrackingEventDao> provideDatabaseDaoProvider;

    private Provider<OperationQueueHandle> provideTrackingOperationQueueHandleProvider;

    private Provider<OperationQueue> provideTrackingOperationQueueProvider;

    private Provider<PixelOperationEnqueuer> pixelOperationEnqueuerProvider;

    private Provider<BrainEndpoint> provideBrainEndpointProvider;

    private Provider<TropEndpoint> provideTropEndpointProvider;

    private Provider<ToastDisplayingEndpoint> provideToastEndpointProvider;

    private Provider<InfOnlineReachTracker> provideReachTrackerProvider;

    private Provider<TrackerEndpoint> provideReachTrackerEndpointProvider;

    private Provider<Tracking2Endpoint> provideTracking2EndpointProvider;

    private Provider<Tracker> provideTrackerProvider;

    private TrackingInjectionComponentImpl(TrackingInjectionModule trackingInjectionModuleParam) {
      initialize(trackingInjectionModuleParam);
    }

    /**
     * Order matters here: each provider is built from providers assigned above it, so moving a
     * line above one of its inputs would pass in a provider that is still null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final TrackingInjectionModule trackingInjectionModuleParam) {
      // SingleCheck caches the first value without locking, so two threads racing on the first get
      // may each call the module.
      this.provideContextProvider = SingleCheck.provider(TrackingInjectionModule_ProvideContextFactory.create(trackingInjectionModuleParam));
      this.provideModuleAdapterProvider = SingleCheck.provider(TrackingInjectionModule_ProvideModuleAdapterFactory.create(trackingInjectionModuleParam));
      // DoubleCheck caches with locking, so the client, the database and the DAO are each made
      // once per component, even when first used from several threads at once.
      this.provideOkHttpClientProvider = DoubleCheck.provider(TrackingInjectionModule_ProvideOkHttpClientFactory.create(trackingInjectionModuleParam));
      this.provideBrainDatabaseProvider = DoubleCheck.provider(TrackingInjectionModule_ProvideBrainDatabaseFactory.create(trackingInjectionModuleParam, provideContextProvider));
      this.provideDatabaseDaoProvider = DoubleCheck.provider(TrackingInjectionModule_ProvideDatabaseDaoFactory.create(trackingInjectionModuleParam, provideBrainDatabaseProvider));
      // The queue handle gets uncached factories for the pixel operation factory, dependency
      // handler, retry scheduler and queue adapter; only the resulting handle is cached.
      this.provideTrackingOperationQueueHandleProvider = DoubleCheck.provider(TrackingInjectionModule_ProvideTrackingOperationQueueHandleFactory.create(trackingInjectionModuleParam, provideContextProvider, PixelOperationFactory_Factory.create(provideOkHttpClientProvider), PixelOperationQueueDependencyHandler_Factory.create(), RetryPixelSendingScheduler_Factory.create(provideContextProvider), PixelOperationQueueModuleAdapter_Factory.create()));
      this.provideTrackingOperationQueueProvider = DoubleCheck.provider(TrackingInjectionModule_ProvideTrackingOperationQueueFactory.create(trackingInjectionModuleParam, provideTrackingOperationQueueHandleProvider));
      // This provider is not wrapped, so each get makes a new PixelOperationEnqueuer over the one
      // cached operation queue, with its own PixelOperationFactory provider.
      this.pixelOperationEnqueuerProvider = PixelOperationEnqueuer_Factory.create(PixelOperationFactory_Factory.create(provideOkHttpClientProvider), provideTrackingOperationQueueProvider);
      // UserAgentIdProvider and TimeRetriever are not cached, so the endpoint receives fresh ones
      // the single time it is built.
      this.provideBrainEndpointProvider = DoubleCheck.provider(TrackingInjectionModule_ProvideBrainEndpointFactory.create(trackingInjectionModuleParam, provideModuleAdapterProvider, UserAgentIdProvider_Factory.create(provideContextProvider), provideDatabaseDaoProvider, TimeRetriever_Factory.create(), pixelOperationEnqueuerProvider));
      this.provideTropEndpointProvider = SingleCheck.provider(TrackingInjectionModule_ProvideTropEndpointFactory.create(trackingInjectionModuleParam, provideModuleAdapterProvider));
      this.provideToastEndpointProvider = SingleCheck.provider(TrackingInjectionModule_ProvideToastEndpointFactory.create(trackingInjectionModuleParam));
      this.provideReachTrackerProvider = DoubleCheck.provider(TrackingInjectionModule_ProvideReachTrackerFactory.create(trackingInjectionModuleParam, provideModuleAdapterProvider));
      // The reach tracker endpoint is built from the cached reach tracker, which is the same
      // instance getReachTracker returns.
      this.provideReachTrackerEndpointProvider = SingleCheck.provider(TrackingInjectionModule_ProvideReachTrackerEndpointFactory.create(trackingInjectionModuleParam, provideReachTrackerProvider));
      this.provideTracking2EndpointProvider = DoubleCheck.provider(TrackingInjectionModule_ProvideTracking2EndpointFactory.create(trackingInjectionModuleParam, provideModuleAdapterProvider));
      // The tracker takes the cached context, the adapter and all five endpoint providers, so it
      // has to be assigned after every one of them.
      this.provideTrackerProvider = DoubleCheck.provider(TrackingInjectionModule_ProvideTrackerFactory.create(trackingInjectionModuleParam, provideContextProvider, provideModuleAdapterProvider, provideBrainEndpointProvider, provideTropEndpointProvider, provideToastEndpointProvider, provideReachTrackerEndpointProvider, provideTracking2EndpointProvider));
    }

    @Override
    public Tracker getTracker() {
      // Each accessor reads its cached provider, so all callers share one instance per component.
      return provideTrackerProvider.get();
    }

    @Override
    public InfOnlineReachTracker getReachTracker() {
      return provideReachTrackerProvider.get();
    }

    @Override
    public Tracking2Endpoint getTracking2Endpoint() {
      return provideTracking2EndpointProvider.get();
    }

    @Override
    public BrainEndpoint getBrainEndpoint() {
      return provideBrainEndpointProvider.get();
    }
  }
}
