/*
 * Fills the injected fields of a PendingUploadRestarterWorker from three providers given to the
 * constructor or to create. injectMembers asks each provider for one value and passes it to the
 * matching static inject method, which writes the worker's field directly. The static methods can
 * also be called on their own to set a single field. doWork reads the account manager and the
 * queue helper, so both must be set before the worker runs.
 */
package com.meltarix.portal.android.onlinestorage.workers;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;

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
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class PendingUploadRestarterWorker_MembersInjector implements MembersInjector<PendingUploadRestarterWorker> {
  // Each of the three providers is asked again on every injectMembers call, once per worker
  // injected.
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<Tracker> trackerProvider;

  public PendingUploadRestarterWorker_MembersInjector(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<Tracker> trackerProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.trackerProvider = trackerProvider;
  }

  // create only calls the constructor, so both routes give the same kind of injector.
  public static MembersInjector<PendingUploadRestarterWorker> create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<Tracker> trackerProvider) {
    return new PendingUploadRestarterWorker_MembersInjector(onlineStorageAccountManagerProvider, transferQueueHelperProvider, trackerProvider);
  }

  @Override
  public void injectMembers(PendingUploadRestarterWorker instance) {
    // Providers are asked in the order account manager, queue helper, tracker. If one of them
    // throws, the fields after it stay unset.
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  // @InjectedFieldSignature names, by its full path, the Kotlin property this method writes.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.PendingUploadRestarterWorker.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(PendingUploadRestarterWorker instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.PendingUploadRestarterWorker.transferQueueHelper")
  public static void injectTransferQueueHelper(PendingUploadRestarterWorker instance,
      TransferQueueHelper transferQueueHelper) {
    instance.transferQueueHelper = transferQueueHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.PendingUploadRestarterWorker.tracker")
  public static void injectTracker(PendingUploadRestarterWorker instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
