/*
 * Provides the app's OperationQueue by passing an OperationQueueHandle and a
 * ConnectivityManagerWrapper, each drawn from its Provider, to
 * MailOperationQueueModule.provideMainOperationQueue. A null result is rejected. create and the
 * constructor build the same factory, and the static method can be called directly with objects
 * already in hand.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import com.meltarix.portal.android.mail.operationqueue.OperationQueueHandle;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Only records the Singleton scope; the factory itself keeps no instance. Each get() calls the
 * module again, which again takes the queue from the handle and sets its execution constraint.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class MailOperationQueueModule_ProvideMainOperationQueueFactory implements Factory<OperationQueue> {
  private final MailOperationQueueModule module;

  private final Provider<OperationQueueHandle> operationQueueHandleProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  public MailOperationQueueModule_ProvideMainOperationQueueFactory(MailOperationQueueModule module,
      Provider<OperationQueueHandle> operationQueueHandleProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider) {
    this.module = module;
    this.operationQueueHandleProvider = operationQueueHandleProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
  }

  @Override
  public OperationQueue get() {
    // Both Providers are resolved before the module method runs, the handle first. If either
    // throws, no queue is returned.
    return provideMainOperationQueue(module, operationQueueHandleProvider.get(), connectivityManagerWrapperProvider.get());
  }

  public static MailOperationQueueModule_ProvideMainOperationQueueFactory create(
      MailOperationQueueModule module, Provider<OperationQueueHandle> operationQueueHandleProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider) {
    return new MailOperationQueueModule_ProvideMainOperationQueueFactory(module, operationQueueHandleProvider, connectivityManagerWrapperProvider);
  }

  public static OperationQueue provideMainOperationQueue(MailOperationQueueModule instance,
      OperationQueueHandle operationQueueHandle,
      ConnectivityManagerWrapper connectivityManagerWrapper) {
    // A null queue from the module becomes a NullPointerException here instead of reaching an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideMainOperationQueue(operationQueueHandle, connectivityManagerWrapper));
  }
}
