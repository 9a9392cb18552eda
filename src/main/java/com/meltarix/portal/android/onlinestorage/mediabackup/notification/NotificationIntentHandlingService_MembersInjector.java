/*
 * Fills the injected fields of NotificationIntentHandlingService from seven providers.
 * injectMembers asks each provider once per call, in field declaration order, and writes each
 * value straight into the service's field through the static inject methods. The service triggers
 * this from its own onCreate through the application component. Kotlin exposes a lateinit
 * property's backing field with the setter's visibility, so Java can assign fields such as
 * instance.backupNotificationManager directly. The static methods can also be called one at a time
 * with ready values.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.notification;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * No qualifier is recorded, so each provider is matched to its field by type alone.
 */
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
public final class NotificationIntentHandlingService_MembersInjector implements MembersInjector<NotificationIntentHandlingService> {
  // Providers are held here, not values. Each injectMembers call asks them anew, so every service
  // instance gets whatever each provider hands out at that time, fresh or shared.
  private final Provider<BackupNotificationManager> backupNotificationManagerProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<FolderManagerOpener> folderManagerOpenerProvider;

  private final Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider;

  // Only stores the providers, and none of them is invoked before injectMembers.
  public NotificationIntentHandlingService_MembersInjector(
      Provider<BackupNotificationManager> backupNotificationManagerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider, Provider<Tracker> trackerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<FolderManagerOpener> folderManagerOpenerProvider,
      Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider) {
    this.backupNotificationManagerProvider = backupNotificationManagerProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.trackerProvider = trackerProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.folderManagerOpenerProvider = folderManagerOpenerProvider;
    this.backupFolderHelperToolsProvider = backupFolderHelperToolsProvider;
  }

  // Static entry point whose argument order matches the constructor's, one provider per injected
  // field.
  public static MembersInjector<NotificationIntentHandlingService> create(
      Provider<BackupNotificationManager> backupNotificationManagerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider, Provider<Tracker> trackerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<FolderManagerOpener> folderManagerOpenerProvider,
      Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider) {
    return new NotificationIntentHandlingService_MembersInjector(backupNotificationManagerProvider, onlineStorageAccountManagerProvider, transferQueueHelperProvider, trackerProvider, autoUploadManagerProvider, folderManagerOpenerProvider, backupFolderHelperToolsProvider);
  }

  @Override
  public void injectMembers(NotificationIntentHandlingService instance) {
    // The order follows the field declarations. If a provider throws, the later fields stay unset,
    // and the service then throws on its first read of any of them.
    injectBackupNotificationManager(instance, backupNotificationManagerProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    injectFolderManagerOpener(instance, folderManagerOpenerProvider.get());
    injectBackupFolderHelperTools(instance, backupFolderHelperToolsProvider.get());
  }

  // The signature string names, in package-qualified form, the field this method writes.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService.backupNotificationManager")
  public static void injectBackupNotificationManager(NotificationIntentHandlingService instance,
      BackupNotificationManager backupNotificationManager) {
    // Writes the lateinit's backing field, so the property reads this value from then on.
    instance.backupNotificationManager = backupNotificationManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(NotificationIntentHandlingService instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService.transferQueueHelper")
  public static void injectTransferQueueHelper(NotificationIntentHandlingService instance,
      TransferQueueHelper transferQueueHelper) {
    instance.transferQueueHelper = transferQueueHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService.tracker")
  public static void injectTracker(NotificationIntentHandlingService instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService.autoUploadManager")
  public static void injectAutoUploadManager(NotificationIntentHandlingService instance,
      AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService.folderManagerOpener")
  public static void injectFolderManagerOpener(NotificationIntentHandlingService instance,
      FolderManagerOpener folderManagerOpener) {
    instance.folderManagerOpener = folderManagerOpener;
  }

  // handle reads this field whenever the action is ACTION_IGNORE_NEW_FOLDERS, so it must be set
  // before any command is processed.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService.backupFolderHelperTools")
  public static void injectBackupFolderHelperTools(NotificationIntentHandlingService instance,
      BackupFolderHelperTools backupFolderHelperTools) {
    instance.backupFolderHelperTools = backupFolderHelperTools;
  }
}
