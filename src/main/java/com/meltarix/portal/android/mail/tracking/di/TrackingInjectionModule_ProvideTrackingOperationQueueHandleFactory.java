/*
 * Builds the pixel queue's OperationQueueHandle. get() takes the application context and four
 * pixel-specific collaborators from their providers and passes them, with the module, to
 * provideTrackingOperationQueueHandle. The collaborators are an OperationFactory that rebuilds
 * stored pixel operations, a dependency handler, a retry callback and a breadcrumb adapter. The
 * static method forwards them in the same order to the module and rejects a null handle. The
 * sibling queue factory then reads the OperationQueue off the handle produced here.
 */
package com.meltarix.portal.android.mail.tracking.di;

import android.content.Context;

import com.meltarix.portal.android.mail.operationqueue.OperationQueueHandle;
import com.meltarix.portal.android.mail.tracking.operationqueue.PixelOperationFactory;
import com.meltarix.portal.android.mail.tracking.operationqueue.PixelOperationQueueDependencyHandler;
import com.meltarix.portal.android.mail.tracking.operationqueue.PixelOperationQueueModuleAdapter;
import com.meltarix.portal.android.mail.tracking.operationqueue.RetryPixelSendingScheduler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds the pixel operation queue; the component keeps one per scope.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.meltarix.portal.android.mail.tracking.TrackingScope")
public final class TrackingInjectionModule_ProvideTrackingOperationQueueHandleFactory implements Factory<OperationQueueHandle> {
  private final TrackingInjectionModule module;

  private final Provider<Context> contextProvider;

  /**
   * PixelOperationFactory is an OperationFactory. It maps every stored entity to
   * PixelOperationData and rebuilds a PixelOperation from that data over the shared OkHttpClient.
   */
  private final Provider<PixelOperationFactory> pixelOperationFactoryProvider;

  /**
   * The handler's dependsOn always returns false. No pixel operation is ever ordered behind
   * another, so a batch kept for a retry does not hold back later batches.
   */
  private final Provider<PixelOperationQueueDependencyHandler> pixelOperationQueueDependencyHandlerProvider;

  /**
   * The scheduler implements OperationQueue.RetryOperationsCallback. It enqueues one unique
   * WorkManager job after RETRY_DELAY_MINUTES, and a job already waiting is kept rather than
   * replaced.
   */
  private final Provider<RetryPixelSendingScheduler> retryPixelSendingSchedulerProvider;

  /**
   * The adapter writes queue breadcrumbs only to a Timber debug log.
   */
  private final Provider<PixelOperationQueueModuleAdapter> pixelOperationQueueModuleAdapterProvider;

  public TrackingInjectionModule_ProvideTrackingOperationQueueHandleFactory(TrackingInjectionModule module, Provider<Context> contextProvider, Provider<PixelOperationFactory> pixelOperationFactoryProvider, Provider<PixelOperationQueueDependencyHandler> pixelOperationQueueDependencyHandlerProvider, Provider<RetryPixelSendingScheduler> retryPixelSendingSchedulerProvider, Provider<PixelOperationQueueModuleAdapter> pixelOperationQueueModuleAdapterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.pixelOperationFactoryProvider = pixelOperationFactoryProvider;
    this.pixelOperationQueueDependencyHandlerProvider = pixelOperationQueueDependencyHandlerProvider;
    this.retryPixelSendingSchedulerProvider = retryPixelSendingSchedulerProvider;
    this.pixelOperationQueueModuleAdapterProvider = pixelOperationQueueModuleAdapterProvider;
  }

  @Override
  public OperationQueueHandle get() {
    // Every provider is asked afresh on each get(), and the module method runs each time. A single
    // handle per scope depends on the component caching this factory's result.
    return provideTrackingOperationQueueHandle(module, contextProvider.get(), pixelOperationFactoryProvider.get(), pixelOperationQueueDependencyHandlerProvider.get(), retryPixelSendingSchedulerProvider.get(), pixelOperationQueueModuleAdapterProvider.get());
  }

  public static TrackingInjectionModule_ProvideTrackingOperationQueueHandleFactory create(TrackingInjectionModule module, Provider<Context> contextProvider, Provider<PixelOperationFactory> pixelOperationFactoryProvider, Provider<PixelOperationQueueDependencyHandler> pixelOperationQueueDependencyHandlerProvider, Provider<RetryPixelSendingScheduler> retryPixelSendingSchedulerProvider, Provider<PixelOperationQueueModuleAdapter> pixelOperationQueueModuleAdapterProvider) {
    return new TrackingInjectionModule_ProvideTrackingOperationQueueHandleFactory(module, contextProvider, pixelOperationFactoryProvider, pixelOperationQueueDependencyHandlerProvider, retryPixelSendingSchedulerProvider, pixelOperationQueueModuleAdapterProvider);
  }

  public static OperationQueueHandle provideTrackingOperationQueueHandle(TrackingInjectionModule instance, Context context, PixelOperationFactory pixelOperationFactory, PixelOperationQueueDependencyHandler pixelOperationQueueDependencyHandler, RetryPixelSendingScheduler retryPixelSendingScheduler, PixelOperationQueueModuleAdapter pixelOperationQueueModuleAdapter) {
    // A null handle from the module throws a NullPointerException here instead of reaching the
    // queue factory.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackingOperationQueueHandle(context, pixelOperationFactory, pixelOperationQueueDependencyHandler, retryPixelSendingScheduler, pixelOperationQueueModuleAdapter));
  }
}
