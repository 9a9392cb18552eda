/*
 * Dagger members injector for MediaUploader, which is created with new and a Context rather than
 * by the graph, so its ten lateinit fields are filled after construction. The constructor or
 * create takes one provider per field. injectMembers then asks each provider in turn and writes
 * the value through a static inject method, one per field. MediaUploader asks the application
 * component to inject it from its own init block, before doCommand or uploadExistingMedia can read
 * any of these fields.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore;
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;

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
public final class MediaUploader_MembersInjector implements MembersInjector<MediaUploader> {
  // Supplies syncDatabaseHelper. Its getBackupFolderPaths gives doCommand the list of folders to
  // scan.
  private final Provider<SyncDatabaseHelper> syncDatabaseHelperProvider;

  private final Provider<CancellableExecutor> transferServiceExecutorProvider;

  // Supplies autoUploadManager. MediaUploader reads whether auto upload is on, paused and includes
  // videos from it. After each queued item, MediaUploader also advances the manager's
  // lastQueuedMediaSeconds and lastQueuedMediaUris. For example, items added at seconds 100, 100
  // and 105 end with second 105 and only the third item's uri.
  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  // Supplies androidPermissions. Without read permission, MediaUploader's queue() pauses auto
  // upload and posts an event instead of querying the media store.
  private final Provider<AndroidPermissions> androidPermissionsProvider;

  // Supplies accountManager. Its autobackupAccountId is the account every queued item is added
  // for; while it is null, nothing is queued.
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  // Supplies backupTrackingHelper, which MediaUploader calls only after a run that queued at least
  // one item.
  private final Provider<BackupTrackingHelper> backupTrackingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<TrackerStore> trackerStoreProvider;

  private final Provider<AutoUploadTrackingHelper> autoUploadTrackingHelperProvider;

  // Supplies the bus that queue() posts to when it finds the storage permission missing.
  private final Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider;

  public MediaUploader_MembersInjector(Provider<SyncDatabaseHelper> syncDatabaseHelperProvider,
      Provider<CancellableExecutor> transferServiceExecutorProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<BackupTrackingHelper> backupTrackingHelperProvider,
      Provider<Tracker> trackerProvider, Provider<TrackerStore> trackerStoreProvider,
      Provider<AutoUploadTrackingHelper> autoUploadTrackingHelperProvider,
      Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider) {
    this.syncDatabaseHelperProvider = syncDatabaseHelperProvider;
    this.transferServiceExecutorProvider = transferServiceExecutorProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.backupTrackingHelperProvider = backupTrackingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.trackerStoreProvider = trackerStoreProvider;
    this.autoUploadTrackingHelperProvider = autoUploadTrackingHelperProvider;
    this.singleEventStoragePermissionRevokedEventBusProvider = singleEventStoragePermissionRevokedEventBusProvider;
  }

  public static MembersInjector<MediaUploader> create(
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider,
      Provider<CancellableExecutor> transferServiceExecutorProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<BackupTrackingHelper> backupTrackingHelperProvider,
      Provider<Tracker> trackerProvider, Provider<TrackerStore> trackerStoreProvider,
      Provider<AutoUploadTrackingHelper> autoUploadTrackingHelperProvider,
      Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider) {
    return new MediaUploader_MembersInjector(syncDatabaseHelperProvider, transferServiceExecutorProvider, autoUploadManagerProvider, androidPermissionsProvider, accountManagerProvider, backupTrackingHelperProvider, trackerProvider, trackerStoreProvider, autoUploadTrackingHelperProvider, singleEventStoragePermissionRevokedEventBusProvider);
  }

  @Override
  public void injectMembers(MediaUploader instance) {
    // Each call resolves all ten providers anew. If one provider throws, the fields after it stay
    // unset, and reading any of them later throws as well.
    injectSyncDatabaseHelper(instance, syncDatabaseHelperProvider.get());
    injectTransferServiceExecutor(instance, transferServiceExecutorProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    injectAndroidPermissions(instance, androidPermissionsProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectBackupTrackingHelper(instance, backupTrackingHelperProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectTrackerStore(instance, trackerStoreProvider.get());
    injectAutoUploadTrackingHelper(instance, autoUploadTrackingHelperProvider.get());
    injectSingleEventStoragePermissionRevokedEventBus(instance, singleEventStoragePermissionRevokedEventBusProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader.syncDatabaseHelper")
  public static void injectSyncDatabaseHelper(MediaUploader instance,
      SyncDatabaseHelper syncDatabaseHelper) {
    // This writes the lateinit backing field directly, which Java can do for a Kotlin lateinit
    // property. Every inject method below works the same way.
    instance.syncDatabaseHelper = syncDatabaseHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader.transferServiceExecutor")
  public static void injectTransferServiceExecutor(MediaUploader instance,
      CancellableExecutor transferServiceExecutor) {
    instance.transferServiceExecutor = transferServiceExecutor;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader.autoUploadManager")
  public static void injectAutoUploadManager(MediaUploader instance,
      AutoUploadManager autoUploadManager) {
    // doCommand reads lastQueuedMediaSeconds from this manager, and queue() writes it per item.
    // The two calls depend on that value carrying over from one run to the next.
    instance.autoUploadManager = autoUploadManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader.androidPermissions")
  public static void injectAndroidPermissions(MediaUploader instance,
      AndroidPermissions androidPermissions) {
    instance.androidPermissions = androidPermissions;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader.accountManager")
  public static void injectAccountManager(MediaUploader instance,
      OnlineStorageAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader.backupTrackingHelper")
  public static void injectBackupTrackingHelper(MediaUploader instance,
      BackupTrackingHelper backupTrackingHelper) {
    instance.backupTrackingHelper = backupTrackingHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader.tracker")
  public static void injectTracker(MediaUploader instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader.trackerStore")
  public static void injectTrackerStore(MediaUploader instance, TrackerStore trackerStore) {
    instance.trackerStore = trackerStore;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader.autoUploadTrackingHelper")
  public static void injectAutoUploadTrackingHelper(MediaUploader instance,
      AutoUploadTrackingHelper autoUploadTrackingHelper) {
    instance.autoUploadTrackingHelper = autoUploadTrackingHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.MediaUploader.singleEventStoragePermissionRevokedEventBus")
  public static void injectSingleEventStoragePermissionRevokedEventBus(MediaUploader instance,
      SingleEventStoragePermissionRevokedEventBus singleEventStoragePermissionRevokedEventBus) {
    instance.singleEventStoragePermissionRevokedEventBus = singleEventStoragePermissionRevokedEventBus;
  }
}
