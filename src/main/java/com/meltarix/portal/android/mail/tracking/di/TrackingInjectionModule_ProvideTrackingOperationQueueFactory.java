/*
 * Supplies the tracking scope's OperationQueue. get() draws an OperationQueueHandle from its
 * provider and passes it, with the module, to the static provideTrackingOperationQueue. That
 * method asks the module for the queue and rejects a null result. The queue therefore follows
 * whichever handle the provider returns.
 */
package com.meltarix.portal.android.mail.tracking.di;

import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import com.meltarix.portal.android.mail.operationqueue.OperationQueueHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Reads the queue off the scoped handle.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.meltarix.portal.android.mail.tracking.TrackingScope")
public final class TrackingInjectionModule_ProvideTrackingOperationQueueFactory implements Factory<OperationQueue> {
  private final TrackingInjectionModule module;

  private final Provider<OperationQueueHandle> operationQueueHandleProvider;

  public TrackingInjectionModule_ProvideTrackingOperationQueueFactory(TrackingInjectionModule module, Provider<OperationQueueHandle> operationQueueHandleProvider) {
    this.module = module;
    this.operationQueueHandleProvider = operationQueueHandleProvider;
  }

  @Override
  public OperationQueue get() {
    // The handle provider is asked on every get(). This factory caches nothing itself, so callers
    // share one queue only if the component caches the handle binding or this factory's result.
    return provideTrackingOperationQueue(module, operationQueueHandleProvider.get());
  }

  public static TrackingInjectionModule_ProvideTrackingOperationQueueFactory create(TrackingInjectionModule module, Provider<OperationQueueHandle> operationQueueHandleProvider) {
    return new TrackingInjectionModule_ProvideTrackingOperationQueueFactory(module, operationQueueHandleProvider);
  }

  public static OperationQueue provideTrackingOperationQueue(TrackingInjectionModule instance, OperationQueueHandle operationQueueHandle) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null.
    // A missing queue then fails at injection time rather than at its first use.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackingOperationQueue(operationQueueHandle));
  }
}
