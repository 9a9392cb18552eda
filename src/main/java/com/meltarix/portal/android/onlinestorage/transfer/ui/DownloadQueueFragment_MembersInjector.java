/*
 * Fills the two injected fields of DownloadQueueFragment. Each injectMembers call takes one value
 * from each provider and assigns the transfer queue helper first, then the tracker. The static
 * methods each write one field directly, which works because a Kotlin lateinit property exposes
 * its backing field with the property's own visibility.
 */
package com.meltarix.portal.android.onlinestorage.transfer.ui;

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
public final class DownloadQueueFragment_MembersInjector implements MembersInjector<DownloadQueueFragment> {
  // Supplies the helper the fragment uses for the queue URI and for removing items.
  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<Tracker> trackerProvider;

  // Stores both providers without calling them; values are created only on injection.
  public DownloadQueueFragment_MembersInjector(
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<Tracker> trackerProvider) {
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.trackerProvider = trackerProvider;
  }

  // Builds the same injector as the constructor, returned as the interface type.
  public static MembersInjector<DownloadQueueFragment> create(
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<Tracker> trackerProvider) {
    return new DownloadQueueFragment_MembersInjector(transferQueueHelperProvider, trackerProvider);
  }

  @Override
  public void injectMembers(DownloadQueueFragment instance) {
    // Reading either field in the fragment before this runs throws
    // UninitializedPropertyAccessException, because both are lateinit.
    injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.ui.DownloadQueueFragment.transferQueueHelper")
  public static void injectTransferQueueHelper(DownloadQueueFragment instance,
      TransferQueueHelper transferQueueHelper) {
    instance.transferQueueHelper = transferQueueHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.ui.DownloadQueueFragment.tracker")
  public static void injectTracker(DownloadQueueFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
