/*
 * Sets the two injected fields of an UploadQueueRetryingWorker. injectMembers takes one value from
 * each provider passed to the constructor or to create, and writes it through the matching static
 * method. doWork reads both the queue helper and the auto upload manager, so both must be set
 * before it runs.
 */
package com.meltarix.portal.android.onlinestorage.workers;

import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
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
public final class UploadQueueRetryingWorker_MembersInjector implements MembersInjector<UploadQueueRetryingWorker> {
  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  public UploadQueueRetryingWorker_MembersInjector(
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider) {
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
  }

  public static MembersInjector<UploadQueueRetryingWorker> create(
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider) {
    return new UploadQueueRetryingWorker_MembersInjector(transferQueueHelperProvider, autoUploadManagerProvider);
  }

  @Override
  public void injectMembers(UploadQueueRetryingWorker instance) {
    // The queue helper is set first. If its provider throws, autoUploadManager is not set either.
    // Each call asks both providers again, so injecting two workers asks each provider twice.
    injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.UploadQueueRetryingWorker.transferQueueHelper")
  public static void injectTransferQueueHelper(UploadQueueRetryingWorker instance,
      TransferQueueHelper transferQueueHelper) {
    instance.transferQueueHelper = transferQueueHelper;
  }

  // @InjectedFieldSignature ties this method, by full path, to the Kotlin property it writes.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.workers.UploadQueueRetryingWorker.autoUploadManager")
  public static void injectAutoUploadManager(UploadQueueRetryingWorker instance,
      AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }
}
