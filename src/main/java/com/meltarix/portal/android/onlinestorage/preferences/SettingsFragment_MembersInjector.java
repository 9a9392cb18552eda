/*
 * Dagger members injector for SettingsFragment's six @Inject fields: the account manager, the two
 * configs, the auto upload manager, the tracker and the host API. The constructor and create()
 * only keep the providers; injectMembers asks each one for a value in a fixed order and passes it
 * to a static setter that writes the fragment's lateinit field. SettingsFragment triggers this
 * through the application component in onCreate, before super.onCreate, which is when the fields
 * get their values; onCreatePreferences and onResume then read them. The static setters can also
 * fill a single field on their own.
 */
package com.meltarix.portal.android.onlinestorage.preferences;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig;
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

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
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  // Providers are held unresolved; none is called before injectMembers runs.
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<AutobackupConfig> autobackupConfigProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<DevelopmentConfig> developmentConfigProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<HostApi> hostApiProvider;

  public SettingsFragment_MembersInjector(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<AutobackupConfig> autobackupConfigProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<DevelopmentConfig> developmentConfigProvider, Provider<Tracker> trackerProvider,
      Provider<HostApi> hostApiProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.autobackupConfigProvider = autobackupConfigProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.developmentConfigProvider = developmentConfigProvider;
    this.trackerProvider = trackerProvider;
    this.hostApiProvider = hostApiProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<AutobackupConfig> autobackupConfigProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<DevelopmentConfig> developmentConfigProvider, Provider<Tracker> trackerProvider,
      Provider<HostApi> hostApiProvider) {
    // Returns a new injector that shares the given provider references.
    return new SettingsFragment_MembersInjector(accountManagerProvider, autobackupConfigProvider, autoUploadManagerProvider, developmentConfigProvider, trackerProvider, hostApiProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Order matters only when a provider throws: for example, if the tracker provider fails,
    // hostApi stays unassigned and reading it later throws UninitializedPropertyAccessException.
    injectAccountManager(instance, accountManagerProvider.get());
    injectAutobackupConfig(instance, autobackupConfigProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    injectDevelopmentConfig(instance, developmentConfigProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectHostApi(instance, hostApiProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.SettingsFragment.accountManager")
  public static void injectAccountManager(SettingsFragment instance,
      OnlineStorageAccountManager accountManager) {
    // Writes the fragment's lateinit property directly, without any provider, so a caller can set
    // this one field alone.
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.SettingsFragment.autobackupConfig")
  public static void injectAutobackupConfig(SettingsFragment instance,
      AutobackupConfig autobackupConfig) {
    instance.autobackupConfig = autobackupConfig;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.SettingsFragment.autoUploadManager")
  public static void injectAutoUploadManager(SettingsFragment instance,
      AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.SettingsFragment.developmentConfig")
  public static void injectDevelopmentConfig(SettingsFragment instance,
      DevelopmentConfig developmentConfig) {
    instance.developmentConfig = developmentConfig;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.SettingsFragment.tracker")
  public static void injectTracker(SettingsFragment instance, Tracker tracker) {
    // Sets the tracker that onResume calls on each resume.
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.SettingsFragment.hostApi")
  public static void injectHostApi(SettingsFragment instance, HostApi hostApi) {
    // Sets the host API whose login intent the login entry uses when no account is selected.
    instance.hostApi = hostApi;
  }
}
