/*
 * Dagger factory for AutoBackupAdvertising, holding one provider per constructor argument:
 * preferences, network check, notification, auto upload manager and media store. get resolves all
 * five and builds a new object each time, so whatever the offer remembers lives in its
 * dependencies, not in the built instance. create wraps the given providers in a new factory;
 * newInstance builds directly from objects the caller already holds.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.advertising;

import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.AutoBackupAdvertisingNotification;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;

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
public final class AutoBackupAdvertising_Factory implements Factory<AutoBackupAdvertising> {
  // Kept as providers rather than values, so each get call receives whatever the providers hand
  // out at that moment, new or shared.
  private final Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<AutoBackupAdvertisingNotification> autoBackupAdvertisingNotificationProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<AutoBackupAdvertisingMediaStore> autoBackupAdvertisingMediaStoreProvider;

  // The constructor only stores the providers; none is called until get, so building the factory
  // touches no dependency.
  public AutoBackupAdvertising_Factory(
      Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<AutoBackupAdvertisingNotification> autoBackupAdvertisingNotificationProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<AutoBackupAdvertisingMediaStore> autoBackupAdvertisingMediaStoreProvider) {
    this.autoBackupAdvertisingPreferencesProvider = autoBackupAdvertisingPreferencesProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.autoBackupAdvertisingNotificationProvider = autoBackupAdvertisingNotificationProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.autoBackupAdvertisingMediaStoreProvider = autoBackupAdvertisingMediaStoreProvider;
  }

  @Override
  public AutoBackupAdvertising get() {
    // Arguments go in the constructor's order; all five types differ, so passing them in the wrong
    // order fails to compile instead of mixing them up.
    return newInstance(autoBackupAdvertisingPreferencesProvider.get(), networkUtilsProvider.get(), autoBackupAdvertisingNotificationProvider.get(), autoUploadManagerProvider.get(), autoBackupAdvertisingMediaStoreProvider.get());
  }

  public static AutoBackupAdvertising_Factory create(
      Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<AutoBackupAdvertisingNotification> autoBackupAdvertisingNotificationProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<AutoBackupAdvertisingMediaStore> autoBackupAdvertisingMediaStoreProvider) {
    return new AutoBackupAdvertising_Factory(autoBackupAdvertisingPreferencesProvider, networkUtilsProvider, autoBackupAdvertisingNotificationProvider, autoUploadManagerProvider, autoBackupAdvertisingMediaStoreProvider);
  }

  public static AutoBackupAdvertising newInstance(
      AutoBackupAdvertisingPreferences autoBackupAdvertisingPreferences, NetworkUtils networkUtils,
      AutoBackupAdvertisingNotification autoBackupAdvertisingNotification,
      AutoUploadManager autoUploadManager,
      AutoBackupAdvertisingMediaStore autoBackupAdvertisingMediaStore) {
    return new AutoBackupAdvertising(autoBackupAdvertisingPreferences, networkUtils, autoBackupAdvertisingNotification, autoUploadManager, autoBackupAdvertisingMediaStore);
  }
}
