/*
 * Builds AutoUploadEnabler objects for Dagger. The factory holds seven providers. Each get() pulls
 * one value from every provider and passes them, in constructor order, to newInstance, which calls
 * the AutoUploadEnabler constructor. The static create method wraps a set of providers in a
 * factory. newInstance lets a caller that already holds all seven dependencies build an instance
 * without providers. The only state is the final provider fields, set once at construction and
 * read on each get().
 */
package com.meltarix.portal.android.onlinestorage.preferences.autoupload;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty ScopeMetadata records that no scope applies, and nothing in this class caches a
 * result, so every get() returns a newly constructed AutoUploadEnabler.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AutoUploadEnabler_Factory implements Factory<AutoUploadEnabler> {
  /**
   * Providers are stored at construction but not called then. Each one is asked for its value only
   * when get() runs, so dependencies are resolved lazily and again on every call.
   */
  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<BackupFolderCache> backupFolderCacheProvider;

  private final Provider<SyncDatabaseHelper> syncDatabaseHelperProvider;

  private final Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider;

  /**
   * The providers get no null check here. A null provider is stored as is and fails with a
   * NullPointerException only when get() dereferences it.
   */
  public AutoUploadEnabler_Factory(Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<BackupFolderCache> backupFolderCacheProvider,
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider,
      Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider) {
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.backupFolderCacheProvider = backupFolderCacheProvider;
    this.syncDatabaseHelperProvider = syncDatabaseHelperProvider;
    this.backupFolderHelperToolsProvider = backupFolderHelperToolsProvider;
  }

  @Override
  public AutoUploadEnabler get() {
    // Java evaluates arguments left to right, so the providers are queried in this fixed order,
    // from permissions through to folder helper tools. If one of them throws, the later providers
    // are not called and no instance is built.
    return newInstance(
        androidPermissionsProvider.get(),
        onlineStorageAccountManagerProvider.get(),
        transferQueueHelperProvider.get(),
        autoUploadManagerProvider.get(),
        backupFolderCacheProvider.get(),
        syncDatabaseHelperProvider.get(),
        backupFolderHelperToolsProvider.get());
  }

  /**
   * Does the same as calling the constructor; the given providers are kept unchanged.
   */
  public static AutoUploadEnabler_Factory create(
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<BackupFolderCache> backupFolderCacheProvider,
      Provider<SyncDatabaseHelper> syncDatabaseHelperProvider,
      Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider) {
    return new AutoUploadEnabler_Factory(
        androidPermissionsProvider,
        onlineStorageAccountManagerProvider,
        transferQueueHelperProvider,
        autoUploadManagerProvider,
        backupFolderCacheProvider,
        syncDatabaseHelperProvider,
        backupFolderHelperToolsProvider);
  }

  /**
   * The seven parameters are forwarded by position, so their order must match the
   * AutoUploadEnabler constructor.
   */
  public static AutoUploadEnabler newInstance(AndroidPermissions androidPermissions,
      OnlineStorageAccountManager onlineStorageAccountManager,
      TransferQueueHelper transferQueueHelper, AutoUploadManager autoUploadManager,
      BackupFolderCache backupFolderCache, SyncDatabaseHelper syncDatabaseHelper,
      BackupFolderHelperTools backupFolderHelperTools) {
    return new AutoUploadEnabler(androidPermissions, onlineStorageAccountManager,
        transferQueueHelper, autoUploadManager, backupFolderCache, syncDatabaseHelper,
        backupFolderHelperTools);
  }
}
