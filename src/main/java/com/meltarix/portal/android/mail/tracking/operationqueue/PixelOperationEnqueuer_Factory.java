/*
 * Creates PixelOperationEnqueuer instances. Each gets a PixelOperationFactory from its provider
 * and a Lazy that wraps the OperationQueue provider. This factory is unscoped, so every get()
 * returns a new enqueuer, each with its own Lazy.
 */
package com.meltarix.portal.android.mail.tracking.operationqueue;

import com.meltarix.portal.android.mail.operationqueue.OperationQueue;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The queue is handed over lazily, so building an enqueuer does not open the pixel queue store.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PixelOperationEnqueuer_Factory implements Factory<PixelOperationEnqueuer> {
  private final Provider<PixelOperationFactory> pixelOperationFactoryProvider;

  private final Provider<OperationQueue> operationQueueProvider;

  public PixelOperationEnqueuer_Factory(Provider<PixelOperationFactory> pixelOperationFactoryProvider,
      Provider<OperationQueue> operationQueueProvider) {
    this.pixelOperationFactoryProvider = pixelOperationFactoryProvider;
    this.operationQueueProvider = operationQueueProvider;
  }

  @Override
  public PixelOperationEnqueuer get() {
    // DoubleCheck.lazy memoizes the provider. The queue is resolved at the enqueuer's first
    // enqueueBrainPixelBatch or triggerPixelQueue call, and that same queue is reused for the rest
    // of that enqueuer's life.
    return newInstance(pixelOperationFactoryProvider.get(), DoubleCheck.lazy(operationQueueProvider));
  }

  public static PixelOperationEnqueuer_Factory create(Provider<PixelOperationFactory> pixelOperationFactoryProvider,
      Provider<OperationQueue> operationQueueProvider) {
    return new PixelOperationEnqueuer_Factory(pixelOperationFactoryProvider, operationQueueProvider);
  }

  /**
   * newInstance lets the component build an enqueuer from values it already holds, bypassing the
   * providers.
   */
  public static PixelOperationEnqueuer newInstance(PixelOperationFactory pixelOperationFactory, Lazy<OperationQueue> operationQueue) {
    return new PixelOperationEnqueuer(pixelOperationFactory, operationQueue);
  }
}
