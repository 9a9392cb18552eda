/*
 * Supplies the DraftOperationEnqueuer, which ties together a DraftOperationFactory, an
 * OperationQueue and a DraftSyncWorker.Enqueuer. create stores the three providers. get() pulls
 * one value from each in constructor order and passes them to newInstance. The scope entry names
 * DraftSyncScope, so the component that owns this binding keeps one enqueuer for the life of that
 * scope.
 */
package com.meltarix.portal.android.mail.draftsync.operationqueue;

import com.meltarix.portal.android.mail.draftsync.DraftSyncWorker;
import com.meltarix.portal.android.mail.operationqueue.OperationQueue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Because of DraftSyncScope, the component wraps this factory so get() runs once per scope
 * instance and the result is cached.
 */
@ScopeMetadata("com.meltarix.portal.android.mail.draftsync.di.DraftSyncScope")
@QualifierMetadata
@DaggerGenerated
public final class DraftOperationEnqueuer_Factory implements Factory<DraftOperationEnqueuer> {
  private final Provider<DraftOperationFactory> draftOperationFactoryProvider;

  private final Provider<OperationQueue> queueProvider;

  /**
   * The worker's nested Enqueuer type is the same type that RetryCommandsScheduler_Factory takes.
   */
  private final Provider<DraftSyncWorker.Enqueuer> enqueuerProvider;

  public DraftOperationEnqueuer_Factory(Provider<DraftOperationFactory> draftOperationFactoryProvider,
      Provider<OperationQueue> queueProvider, Provider<DraftSyncWorker.Enqueuer> enqueuerProvider) {
    this.draftOperationFactoryProvider = draftOperationFactoryProvider;
    this.queueProvider = queueProvider;
    this.enqueuerProvider = enqueuerProvider;
  }

  @Override
  public DraftOperationEnqueuer get() {
    // Provider values are read only when get() runs, so dependencies are built lazily at the first
    // request.
    return newInstance(draftOperationFactoryProvider.get(), queueProvider.get(), enqueuerProvider.get());
  }

  public static DraftOperationEnqueuer_Factory create(
      Provider<DraftOperationFactory> draftOperationFactoryProvider,
      Provider<OperationQueue> queueProvider, Provider<DraftSyncWorker.Enqueuer> enqueuerProvider) {
    return new DraftOperationEnqueuer_Factory(draftOperationFactoryProvider, queueProvider, enqueuerProvider);
  }

  public static DraftOperationEnqueuer newInstance(DraftOperationFactory draftOperationFactory,
      OperationQueue queue, DraftSyncWorker.Enqueuer enqueuer) {
    return new DraftOperationEnqueuer(draftOperationFactory, queue, enqueuer);
  }
}
