/*
 * Fills the six injected fields of a BackupDialog from Dagger providers. The providers are held
 * from construction, either directly or through create. Each call to injectMembers asks every
 * provider for a value and writes it into the matching field through the static inject methods.
 * Other code can also call those methods on their own to set a single field. Whether get returns a
 * fresh object or a shared one depends on how each provider is bound.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadUiStateIconSetter;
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
public final class BackupDialog_MembersInjector implements MembersInjector<BackupDialog> {
  // Each provider is asked for its value only inside injectMembers, so the dialog's dependencies
  // are resolved when it is injected, not when this injector is built.
  private final Provider<AutoUploadUiState> autoUploadUiStateProvider;

  private final Provider<AutoUploadUiStateIconSetter> iconSetterProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  public BackupDialog_MembersInjector(Provider<AutoUploadUiState> autoUploadUiStateProvider,
      Provider<AutoUploadUiStateIconSetter> iconSetterProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider, Provider<Tracker> trackerProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider) {
    this.autoUploadUiStateProvider = autoUploadUiStateProvider;
    this.iconSetterProvider = iconSetterProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.trackerProvider = trackerProvider;
    this.transferQueueHelperProvider = transferQueueHelperProvider;
  }

  // Works the same as the constructor, with the providers in the same order. Each parameter has
  // its own type, so swapping two of them would not compile.
  public static MembersInjector<BackupDialog> create(
      Provider<AutoUploadUiState> autoUploadUiStateProvider,
      Provider<AutoUploadUiStateIconSetter> iconSetterProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider, Provider<Tracker> trackerProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider) {
    return new BackupDialog_MembersInjector(autoUploadUiStateProvider, iconSetterProvider, accountManagerProvider, autoUploadManagerProvider, trackerProvider, transferQueueHelperProvider);
  }

  @Override
  public void injectMembers(BackupDialog instance) {
    // Fields are set in declaration order, with one provider call each. If a provider throws, the
    // fields after it stay unset and the fields before it keep their new values.
    injectAutoUploadUiState(instance, autoUploadUiStateProvider.get());
    injectIconSetter(instance, iconSetterProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
  }

  // Writes straight into the dialog's field, so that field must be reachable from this class. The
  // annotation string names the field.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.BackupDialog.autoUploadUiState")
  public static void injectAutoUploadUiState(BackupDialog instance,
      AutoUploadUiState autoUploadUiState) {
    instance.autoUploadUiState = autoUploadUiState;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.BackupDialog.iconSetter")
  public static void injectIconSetter(BackupDialog instance,
      AutoUploadUiStateIconSetter iconSetter) {
    instance.iconSetter = iconSetter;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.BackupDialog.accountManager")
  public static void injectAccountManager(BackupDialog instance,
      OnlineStorageAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.BackupDialog.autoUploadManager")
  public static void injectAutoUploadManager(BackupDialog instance,
      AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }

  // The value is assigned as given, and a later call replaces it.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.BackupDialog.tracker")
  public static void injectTracker(BackupDialog instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.BackupDialog.transferQueueHelper")
  public static void injectTransferQueueHelper(BackupDialog instance,
      TransferQueueHelper transferQueueHelper) {
    instance.transferQueueHelper = transferQueueHelper;
  }
}
