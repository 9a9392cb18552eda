/*
 * Dagger factory for AutoUploadManager, which is injected through its constructor and has no
 * module. It keeps one Provider for each of the manager's sixteen constructor parameters, in the
 * same order; get() resolves all of them and hands them to newInstance, which calls the
 * constructor. No scope is recorded, so each get() builds a new manager, while each dependency is
 * as shared as its own binding makes it.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import android.content.Context;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObservingServiceController;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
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
public final class AutoUploadManager_Factory implements Factory<AutoUploadManager> {
  // The manager passes this Context to each MediaUploader it creates.
  private final Provider<Context> contextProvider;

  private final Provider<TrackerStore> trackerStoreProvider;

  // The manager reads the backup account id from it and sets or clears it; auto upload counts as
  // enabled only while that id is non-null.
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<SyncDatabaseHelper> syncDatabaseHelperProvider;

  private final Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider;

  // Runs a MediaUploader away from the caller in uploadNewMediaAsync.
  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  // Holds the enabled and paused switches and the last queued media time and uris that the manager
  // reads and writes.
  private final Provider<AutoUploadStore> autoUploadStoreProvider;

  private final Provider<CurrentTime> currentTimeProvider;

  // Started on enable, on resume and after boot, so new media keep being watched.
  private final Provider<MediaObservingServiceController> mediaObservingServiceControllerProvider;

  // Source of the manager's isVideoBackupEnabled.
  private final Provider<AutobackupConfig> autobackupConfigProvider;

  // Cancelled on disable, pause and resume, so a scheduled resume never overrides a newer choice.
  private final Provider<AutoUploadResumingWorker.Enqueuer> resumingWorkerEnqueuerProvider;

  // resumeAutoUpload checks the read permission here and stays paused without it.
  private final Provider<AndroidPermissions> androidPermissionsProvider;

  // Told when a resume failed for want of the storage permission, so screens can ask for it.
  private final Provider<SingleEventStoragePermissionRevokedEventBus> storagePermissionRevokedEventBusProvider;

  private final Provider<AutoUploadTrackingHelper> autoUploadTrackingHelperProvider;

  // Receives the monitoring events sent on enable and disable.
  private final Provider<CloudAppMonProxy> cloudAppMonProxyProvider;

  public AutoUploadManager_Factory(Provider<Context> contextProvider,
      Provider<TrackerStore> trackerStoreProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider,
      Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<AutoUploadStore> autoUploadStoreProvider, Provider<CurrentTime> currentTimeProvider,
      Provider<MediaObservingServiceController> mediaObservingServiceControllerProvider,
      Provider<AutobackupConfig> autobackupConfigProvider,
      Provider<AutoUploadResumingWorker.Enqueuer> resumingWorkerEnqueuerProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<SingleEventStoragePermissionRevokedEventBus> storagePermissionRevokedEventBusProvider,
      Provider<AutoUploadTrackingHelper> autoUploadTrackingHelperProvider,
      Provider<CloudAppMonProxy> cloudAppMonProxyProvider) {
    this.contextProvider = contextProvider;
    this.trackerStoreProvider = trackerStoreProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.syncDatabaseHelperProvider = syncDatabaseHelperProvider;
    this.autoBackupAdvertisingPreferencesProvider = autoBackupAdvertisingPreferencesProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.autoUploadStoreProvider = autoUploadStoreProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.mediaObservingServiceControllerProvider = mediaObservingServiceControllerProvider;
    this.autobackupConfigProvider = autobackupConfigProvider;
    this.resumingWorkerEnqueuerProvider = resumingWorkerEnqueuerProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.storagePermissionRevokedEventBusProvider = storagePermissionRevokedEventBusProvider;
    this.autoUploadTrackingHelperProvider = autoUploadTrackingHelperProvider;
    this.cloudAppMonProxyProvider = cloudAppMonProxyProvider;
  }

  @Override
  public AutoUploadManager get() {
    // Every call resolves all sixteen providers and makes a new manager; the enabled and paused
    // switches live in AutoUploadStore's preferences rather than in the manager, so separate
    // managers reading them agree.
    return newInstance(contextProvider.get(), trackerStoreProvider.get(), accountManagerProvider.get(), syncDatabaseHelperProvider.get(), autoBackupAdvertisingPreferencesProvider.get(), rxCommandExecutorProvider.get(), transferQueueHelperProvider.get(), autoUploadStoreProvider.get(), currentTimeProvider.get(), mediaObservingServiceControllerProvider.get(), autobackupConfigProvider.get(), resumingWorkerEnqueuerProvider.get(), androidPermissionsProvider.get(), storagePermissionRevokedEventBusProvider.get(), autoUploadTrackingHelperProvider.get(), cloudAppMonProxyProvider.get());
  }

  // Takes the same sixteen providers in the same order as the constructor and only wraps them.
  public static AutoUploadManager_Factory create(Provider<Context> contextProvider,
      Provider<TrackerStore> trackerStoreProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider,
      Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<AutoUploadStore> autoUploadStoreProvider, Provider<CurrentTime> currentTimeProvider,
      Provider<MediaObservingServiceController> mediaObservingServiceControllerProvider,
      Provider<AutobackupConfig> autobackupConfigProvider,
      Provider<AutoUploadResumingWorker.Enqueuer> resumingWorkerEnqueuerProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<SingleEventStoragePermissionRevokedEventBus> storagePermissionRevokedEventBusProvider,
      Provider<AutoUploadTrackingHelper> autoUploadTrackingHelperProvider,
      Provider<CloudAppMonProxy> cloudAppMonProxyProvider) {
    // Nothing is resolved yet; the providers are first queried when get() runs.
    return new AutoUploadManager_Factory(contextProvider, trackerStoreProvider, accountManagerProvider, syncDatabaseHelperProvider, autoBackupAdvertisingPreferencesProvider, rxCommandExecutorProvider, transferQueueHelperProvider, autoUploadStoreProvider, currentTimeProvider, mediaObservingServiceControllerProvider, autobackupConfigProvider, resumingWorkerEnqueuerProvider, androidPermissionsProvider, storagePermissionRevokedEventBusProvider, autoUploadTrackingHelperProvider, cloudAppMonProxyProvider);
  }

  // Builds a manager from ready dependencies without any providers. Argument order mirrors the
  // Kotlin constructor, and since all sixteen parameter types differ, a swapped argument fails to
  // compile.
  public static AutoUploadManager newInstance(Context context, TrackerStore trackerStore,
      OnlineStorageAccountManager accountManager, SyncDatabaseHelper syncDatabaseHelper,
      AutoBackupAdvertisingPreferences autoBackupAdvertisingPreferences,
      RxCommandExecutor rxCommandExecutor, TransferQueueHelper transferQueueHelper,
      AutoUploadStore autoUploadStore, CurrentTime currentTime,
      MediaObservingServiceController mediaObservingServiceController,
      AutobackupConfig autobackupConfig, AutoUploadResumingWorker.Enqueuer resumingWorkerEnqueuer,
      AndroidPermissions androidPermissions,
      SingleEventStoragePermissionRevokedEventBus storagePermissionRevokedEventBus,
      AutoUploadTrackingHelper autoUploadTrackingHelper, CloudAppMonProxy cloudAppMonProxy) {
    return new AutoUploadManager(context, trackerStore, accountManager, syncDatabaseHelper, autoBackupAdvertisingPreferences, rxCommandExecutor, transferQueueHelper, autoUploadStore, currentTime, mediaObservingServiceController, autobackupConfig, resumingWorkerEnqueuer, androidPermissions, storagePermissionRevokedEventBus, autoUploadTrackingHelper, cloudAppMonProxy);
  }
}
