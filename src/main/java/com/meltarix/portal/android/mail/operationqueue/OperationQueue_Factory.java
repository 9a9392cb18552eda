/*
 * Builds the OperationQueue from its operation graph, persistence store, an RxJava Scheduler, a
 * retry callback and a module adapter. get() resolves each of the five providers once and passes
 * the results positionally to the OperationQueue constructor through newInstance. The recorded
 * metadata scopes the queue to OperationQueueScope. Sharing one queue inside that scope therefore
 * rests on the component caching this factory's output, not on this class.
 */
package com.meltarix.portal.android.mail.operationqueue;

import com.meltarix.portal.android.mail.operationqueue.graph.OperationGraph;
import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import javax.inject.Provider;

@ScopeMetadata("com.meltarix.portal.android.mail.operationqueue.di.OperationQueueScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class OperationQueue_Factory implements Factory<OperationQueue> {
  private final Provider<OperationGraph> operationGraphProvider;

  private final Provider<OperationStore> operationStoreProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * Holds the nested OperationQueue.RetryOperationsCallback type, which is supplied fourth to the
   * constructor.
   */
  private final Provider<OperationQueue.RetryOperationsCallback> retryCommandsSchedulerProvider;

  private final Provider<OperationQueueModuleAdapter> adapterProvider;

  public OperationQueue_Factory(Provider<OperationGraph> operationGraphProvider,
      Provider<OperationStore> operationStoreProvider, Provider<Scheduler> schedulerProvider,
      Provider<OperationQueue.RetryOperationsCallback> retryCommandsSchedulerProvider,
      Provider<OperationQueueModuleAdapter> adapterProvider) {
    this.operationGraphProvider = operationGraphProvider;
    this.operationStoreProvider = operationStoreProvider;
    this.schedulerProvider = schedulerProvider;
    this.retryCommandsSchedulerProvider = retryCommandsSchedulerProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public OperationQueue get() {
    // Providers resolve left to right: graph, store, scheduler, callback, adapter. A throwing
    // provider stops the build before the later ones run.
    return newInstance(operationGraphProvider.get(), operationStoreProvider.get(), schedulerProvider.get(), retryCommandsSchedulerProvider.get(), adapterProvider.get());
  }

  public static OperationQueue_Factory create(
      Provider<OperationGraph> operationGraphProvider,
      Provider<OperationStore> operationStoreProvider, Provider<Scheduler> schedulerProvider,
      Provider<OperationQueue.RetryOperationsCallback> retryCommandsSchedulerProvider,
      Provider<OperationQueueModuleAdapter> adapterProvider) {
    return new OperationQueue_Factory(operationGraphProvider, operationStoreProvider, schedulerProvider, retryCommandsSchedulerProvider, adapterProvider);
  }

  public static OperationQueue newInstance(OperationGraph operationGraph,
      OperationStore operationStore, Scheduler scheduler,
      OperationQueue.RetryOperationsCallback retryCommandsScheduler,
      OperationQueueModuleAdapter adapter) {
    return new OperationQueue(operationGraph, operationStore, scheduler, retryCommandsScheduler, adapter);
  }
}
