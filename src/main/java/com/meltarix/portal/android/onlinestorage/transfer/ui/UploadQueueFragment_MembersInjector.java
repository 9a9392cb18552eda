/*
 * Fills the seven injected fields of UploadQueueFragment. Each provider is kept in a final field
 * and is not called until injection. Every injectMembers call asks each provider for one value and
 * passes it to the matching static method, which writes the fragment's lateinit field directly.
 * These fields have to be set before onCreate, which uses the upselling performer, and before
 * onViewCreated and reload, which read the others.
 */
package com.meltarix.portal.android.onlinestorage.transfer.ui;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoDbAccessor;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer;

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
public final class UploadQueueFragment_MembersInjector implements MembersInjector<UploadQueueFragment> {
  // Supplies the helper behind the queue URI and the cancel, retry and clear actions.
  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  // Supplies the account manager whose selected account id keys the quota lookup.
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  // Supplies the auto upload manager that drives the pause button's visibility, label and toggle.
  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  // Supplies the performer that sets up the purchase launcher, checks the upsell entry point and
  // starts the upsell flow.
  private final Provider<UpsellingPerformer> upsellingPerformerProvider;

  // Supplies the tracker that records a tap on the upsell text.
  private final Provider<Tracker> trackerProvider;

  // Supplies the builder of the label for that tracking call.
  private final Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider;

  // Supplies the accessor that reads the content quota shown in the upsell text.
  private final Provider<UserInfoDbAccessor> userInfoDbAccessorProvider;

  // Stores all seven providers without calling any; values are created only by injectMembers.
  public UploadQueueFragment_MembersInjector(
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<UpsellingPerformer> upsellingPerformerProvider, Provider<Tracker> trackerProvider,
      Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider,
      Provider<UserInfoDbAccessor> userInfoDbAccessorProvider) {
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.upsellingPerformerProvider = upsellingPerformerProvider;
    this.trackerProvider = trackerProvider;
    this.upsellingLabelBuilderProvider = upsellingLabelBuilderProvider;
    this.userInfoDbAccessorProvider = userInfoDbAccessorProvider;
  }

  // Builds the same injector as the constructor, returned as the MembersInjector interface type.
  public static MembersInjector<UploadQueueFragment> create(
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<UpsellingPerformer> upsellingPerformerProvider, Provider<Tracker> trackerProvider,
      Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider,
      Provider<UserInfoDbAccessor> userInfoDbAccessorProvider) {
    return new UploadQueueFragment_MembersInjector(transferQueueHelperProvider, accountManagerProvider, autoUploadManagerProvider, upsellingPerformerProvider, trackerProvider, upsellingLabelBuilderProvider, userInfoDbAccessorProvider);
  }

  // If a provider's get throws, the fields after it stay unset, and the fragment throws
  // UninitializedPropertyAccessException when it reads them.
  @Override
  public void injectMembers(UploadQueueFragment instance) {
    injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    injectUpsellingPerformer(instance, upsellingPerformerProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectUpsellingLabelBuilder(instance, upsellingLabelBuilderProvider.get());
    injectUserInfoDbAccessor(instance, userInfoDbAccessorProvider.get());
  }

  // The direct field write works because a Kotlin lateinit property exposes its backing field with
  // the property's own visibility; the annotation names that field.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment.transferQueueHelper")
  public static void injectTransferQueueHelper(UploadQueueFragment instance,
      TransferQueueHelper transferQueueHelper) {
    instance.transferQueueHelper = transferQueueHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment.accountManager")
  public static void injectAccountManager(UploadQueueFragment instance,
      OnlineStorageAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  // Setting this after the view exists has no effect on a button already drawn until
  // showPauseButton runs again.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment.autoUploadManager")
  public static void injectAutoUploadManager(UploadQueueFragment instance,
      AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment.upsellingPerformer")
  public static void injectUpsellingPerformer(UploadQueueFragment instance,
      UpsellingPerformer upsellingPerformer) {
    instance.upsellingPerformer = upsellingPerformer;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment.tracker")
  public static void injectTracker(UploadQueueFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment.upsellingLabelBuilder")
  public static void injectUpsellingLabelBuilder(UploadQueueFragment instance,
      UpsellingLabelBuilder upsellingLabelBuilder) {
    instance.upsellingLabelBuilder = upsellingLabelBuilder;
  }

  // The fragment reads this field only on the IO dispatcher, inside reload.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueFragment.userInfoDbAccessor")
  public static void injectUserInfoDbAccessor(UploadQueueFragment instance,
      UserInfoDbAccessor userInfoDbAccessor) {
    instance.userInfoDbAccessor = userInfoDbAccessor;
  }
}
