/*
 * Provides the OperationQueueHandle for mail operations. get() draws a Context, a
 * MailOperationFactory, a MailOperationQueueDependencyHandler, a RetryOperationsScheduler and a
 * MailOperationQueueModuleAdapter from their Providers. It passes them, with the module, to the
 * static provideMainOperationQueueHandle, which calls the module and refuses a null handle. The
 * queue bound by MailOperationQueueModule.provideMainOperationQueue is taken from this handle, so
 * this binding must resolve before the queue can. create and the constructor build the same
 * factory.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;
import com.meltarix.portal.android.mail.operationqueue.OperationQueueHandle;
import com.meltarix.portal.queue.MailOperationFactory;
import com.meltarix.portal.queue.MailOperationQueueDependencyHandler;
import com.meltarix.portal.queue.MailOperationQueueModuleAdapter;
import com.meltarix.portal.worker.RetryOperationsScheduler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Only records the Singleton scope; the factory does not cache. Each get() makes the module call
 * OperationQueueModule.createInstance again and return a new handle.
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
public final class MailOperationQueueModule_ProvideMainOperationQueueHandleFactory implements Factory<OperationQueueHandle> {
  private final MailOperationQueueModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MailOperationFactory> mailOperationFactoryProvider;

  private final Provider<MailOperationQueueDependencyHandler> dependencyHandlerProvider;

  // This and the other Providers stay unresolved until get(), so building the factory constructs
  // none of the queue's collaborators.
  private final Provider<RetryOperationsScheduler> retryOperationsSchedulerProvider;

  private final Provider<MailOperationQueueModuleAdapter> mailOperationQueueModuleAdapterProvider;

  public MailOperationQueueModule_ProvideMainOperationQueueHandleFactory(
      MailOperationQueueModule module, Provider<Context> contextProvider,
      Provider<MailOperationFactory> mailOperationFactoryProvider,
      Provider<MailOperationQueueDependencyHandler> dependencyHandlerProvider,
      Provider<RetryOperationsScheduler> retryOperationsSchedulerProvider,
      Provider<MailOperationQueueModuleAdapter> mailOperationQueueModuleAdapterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mailOperationFactoryProvider = mailOperationFactoryProvider;
    this.dependencyHandlerProvider = dependencyHandlerProvider;
    this.retryOperationsSchedulerProvider = retryOperationsSchedulerProvider;
    this.mailOperationQueueModuleAdapterProvider = mailOperationQueueModuleAdapterProvider;
  }

  @Override
  public OperationQueueHandle get() {
    // The five Providers are resolved left to right before the module runs. If any of them throws,
    // no handle is created and the remaining Providers are not touched.
    return provideMainOperationQueueHandle(module, contextProvider.get(), mailOperationFactoryProvider.get(), dependencyHandlerProvider.get(), retryOperationsSchedulerProvider.get(), mailOperationQueueModuleAdapterProvider.get());
  }

  public static MailOperationQueueModule_ProvideMainOperationQueueHandleFactory create(
      MailOperationQueueModule module, Provider<Context> contextProvider,
      Provider<MailOperationFactory> mailOperationFactoryProvider,
      Provider<MailOperationQueueDependencyHandler> dependencyHandlerProvider,
      Provider<RetryOperationsScheduler> retryOperationsSchedulerProvider,
      Provider<MailOperationQueueModuleAdapter> mailOperationQueueModuleAdapterProvider) {
    // Does the same as the constructor; callers may use either.
    return new MailOperationQueueModule_ProvideMainOperationQueueHandleFactory(module, contextProvider, mailOperationFactoryProvider, dependencyHandlerProvider, retryOperationsSchedulerProvider, mailOperationQueueModuleAdapterProvider);
  }

  public static OperationQueueHandle provideMainOperationQueueHandle(
      MailOperationQueueModule instance, Context context, MailOperationFactory mailOperationFactory,
      MailOperationQueueDependencyHandler dependencyHandler,
      RetryOperationsScheduler retryOperationsScheduler,
      MailOperationQueueModuleAdapter mailOperationQueueModuleAdapter) {
    // Parameters here follow the module method's order, not the order in which the module passes
    // them on to createInstance.
    return Preconditions.checkNotNullFromProvides(instance.provideMainOperationQueueHandle(context, mailOperationFactory, dependencyHandler, retryOperationsScheduler, mailOperationQueueModuleAdapter));
  }
}
