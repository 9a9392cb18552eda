package com.meltarix.portal.android.onlinestorage.mediabackup;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker;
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
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<AutoUploadStore> autoUploadStoreProvider;

  private final Provider<AutoUploadResumingWorker.Enqueuer> resumingWorkerEnqueuerProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<SingleEventStoragePermissionRevokedEventBus> storagePermissionRevokedEventBusProvider;

  public AutoUploadManager_Factory(Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<AutoUploadStore> autoUploadStoreProvider,
      Provider<AutoUploadResumingWorker.Enqueuer> resumingWorkerEnqueuerProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<SingleEventStoragePermissionRevokedEventBus> storagePermissionRevokedEventBusProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.autoUploadStoreProvider = autoUploadStoreProvider;
    this.resumingWorkerEnqueuerProvider = resumingWorkerEnqueuerProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.storagePermissionRevokedEventBusProvider = storagePermissionRevokedEventBusProvider;
  }

  @Override
  public AutoUploadManager get() {
    return newInstance(accountManagerProvider.get(), autoUploadStoreProvider.get(), resumingWorkerEnqueuerProvider.get(), androidPermissionsProvider.get(), storagePermissionRevokedEventBusProvider.get());
  }

  public static AutoUploadManager_Factory create(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<AutoUploadStore> autoUploadStoreProvider,
      Provider<AutoUploadResumingWorker.Enqueuer> resumingWorkerEnqueuerProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<SingleEventStoragePermissionRevokedEventBus> storagePermissionRevokedEventBusProvider) {
    return new AutoUploadManager_Factory(accountManagerProvider, autoUploadStoreProvider, resumingWorkerEnqueuerProvider, androidPermissionsProvider, storagePermissionRevokedEventBusProvider);
  }

  public static AutoUploadManager newInstance(OnlineStorageAccountManager accountManager,
      AutoUploadStore autoUploadStore, AutoUploadResumingWorker.Enqueuer resumingWorkerEnqueuer,
      AndroidPermissions androidPermissions,
      SingleEventStoragePermissionRevokedEventBus storagePermissionRevokedEventBus) {
    return new AutoUploadManager(accountManager, autoUploadStore, resumingWorkerEnqueuer, androidPermissions, storagePermissionRevokedEventBus);
  }
}
