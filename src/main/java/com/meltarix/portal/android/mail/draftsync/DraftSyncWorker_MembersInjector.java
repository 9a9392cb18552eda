/*
 * Fills the operationQueue field of a DraftSyncWorker: injectMembers asks the held Provider for a
 * queue and passes it to the static injectOperationQueue, which assigns the field directly, so
 * that field cannot be private.
 */
package com.meltarix.portal.android.mail.draftsync;

import com.meltarix.portal.android.mail.operationqueue.OperationQueue;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DraftSyncWorker_MembersInjector implements MembersInjector<DraftSyncWorker> {
  // Asked once per injectMembers call, so whether every worker shares one queue depends on how
  // this provider is bound.
  private final Provider<OperationQueue> operationQueueProvider;

  public DraftSyncWorker_MembersInjector(Provider<OperationQueue> operationQueueProvider) {
    this.operationQueueProvider = operationQueueProvider;
  }

  public static MembersInjector<DraftSyncWorker> create(
      Provider<OperationQueue> operationQueueProvider) {
    return new DraftSyncWorker_MembersInjector(operationQueueProvider);
  }

  @Override
  public void injectMembers(DraftSyncWorker instance) {
    injectOperationQueue(instance, operationQueueProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.draftsync.DraftSyncWorker.operationQueue")
  public static void injectOperationQueue(DraftSyncWorker instance, OperationQueue operationQueue) {
    instance.operationQueue = operationQueue;
  }
}
