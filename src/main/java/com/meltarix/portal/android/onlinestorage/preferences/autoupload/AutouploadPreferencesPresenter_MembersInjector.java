/*
 * Dagger members injector for AutouploadPreferencesPresenter, whose eleven dependencies are
 * lateinit fields rather than constructor parameters. It keeps one Provider per field, in the same
 * order as the constructor and create arguments, and injectMembers asks each for a value and
 * assigns it through the matching static inject method. The presenter's attach must not run before
 * injectMembers, because attach calls showState, which reads manager and
 * onlineStorageAccountManager, and reading an unset lateinit field throws
 * UninitializedPropertyAccessException. The static methods can also set a single field, for
 * example to put a fake in place in a test.
 */
package com.meltarix.portal.android.onlinestorage.preferences.autoupload;

import android.content.Context;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.local.LocalPclEnqueuer;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * QualifierMetadata lists no qualifier, so each injected field is matched by its type alone.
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
public final class AutouploadPreferencesPresenter_MembersInjector implements MembersInjector<AutouploadPreferencesPresenter> {
  // Providers are held rather than values, so each injectMembers call asks them again; whether
  // that returns one shared instance or a new one depends on the binding's scope.
  private final Provider<AutoUploadManager> managerProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AutoUploadEnabler> autoUploadEnablerProvider;

  // Named after the presenter's backupInitializer field, not after its type
  // BackupFolderHelperTools.
  private final Provider<BackupFolderHelperTools> backupInitializerProvider;

  private final Provider<LocalPclEnqueuer> localPclEnqueuerProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  private final Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

  private final Provider<BackupNotificationManager> backupNotificationManagerProvider;

  // Every parameter has a different type, so passing them in the wrong order fails to compile
  // rather than filling the wrong field.
  public AutouploadPreferencesPresenter_MembersInjector(Provider<AutoUploadManager> managerProvider,
      Provider<AndroidPermissions> androidPermissionsProvider, Provider<Tracker> trackerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<Context> contextProvider, Provider<AutoUploadEnabler> autoUploadEnablerProvider,
      Provider<BackupFolderHelperTools> backupInitializerProvider,
      Provider<LocalPclEnqueuer> localPclEnqueuerProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider,
      Provider<BackupNotificationManager> backupNotificationManagerProvider) {
    // Only references are stored; no provider is called here, so building the injector creates
    // none of the dependencies.
    this.managerProvider = managerProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.trackerProvider = trackerProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.contextProvider = contextProvider;
    this.autoUploadEnablerProvider = autoUploadEnablerProvider;
    this.backupInitializerProvider = backupInitializerProvider;
    this.localPclEnqueuerProvider = localPclEnqueuerProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
    this.autoBackupAdvertisingProvider = autoBackupAdvertisingProvider;
    this.backupNotificationManagerProvider = backupNotificationManagerProvider;
  }

  // Static factory that only forwards to the constructor and returns the injector as the
  // MembersInjector interface.
  public static MembersInjector<AutouploadPreferencesPresenter> create(
      Provider<AutoUploadManager> managerProvider,
      Provider<AndroidPermissions> androidPermissionsProvider, Provider<Tracker> trackerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<Context> contextProvider, Provider<AutoUploadEnabler> autoUploadEnablerProvider,
      Provider<BackupFolderHelperTools> backupInitializerProvider,
      Provider<LocalPclEnqueuer> localPclEnqueuerProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider,
      Provider<BackupNotificationManager> backupNotificationManagerProvider) {
    return new AutouploadPreferencesPresenter_MembersInjector(managerProvider, androidPermissionsProvider, trackerProvider, onlineStorageAccountManagerProvider, contextProvider, autoUploadEnablerProvider, backupInitializerProvider, localPclEnqueuerProvider, customTabsLauncherProvider, autoBackupAdvertisingProvider, backupNotificationManagerProvider);
  }

  @Override
  public void injectMembers(AutouploadPreferencesPresenter instance) {
    // Fields are set in declaration order; if a provider's get throws, the fields after it stay
    // unset and the presenter fails on first use of them.
    injectManager(instance, managerProvider.get());
    injectAndroidPermissions(instance, androidPermissionsProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectContext(instance, contextProvider.get());
    injectAutoUploadEnabler(instance, autoUploadEnablerProvider.get());
    injectBackupInitializer(instance, backupInitializerProvider.get());
    injectLocalPclEnqueuer(instance, localPclEnqueuerProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
    injectAutoBackupAdvertising(instance, autoBackupAdvertisingProvider.get());
    injectBackupNotificationManager(instance, backupNotificationManagerProvider.get());
  }

  // InjectedFieldSignature records the exact field each method writes; the method overwrites
  // whatever is there, so calling it after attach swaps the dependency under a live presenter.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesPresenter.manager")
  public static void injectManager(AutouploadPreferencesPresenter instance,
      AutoUploadManager manager) {
    // manager answers isAutoUploadEnabled and isAutoUploadPaused for showState and takes the pause
    // and resume calls from onPauseSwitched.
    instance.manager = manager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesPresenter.androidPermissions")
  public static void injectAndroidPermissions(AutouploadPreferencesPresenter instance,
      AndroidPermissions androidPermissions) {
    // androidPermissions decides in onAutoUploadSwitched whether the view must ask for the read
    // permission before enabling.
    instance.androidPermissions = androidPermissions;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesPresenter.tracker")
  public static void injectTracker(AutouploadPreferencesPresenter instance, Tracker tracker) {
    // tracker receives the AUTO_UPLOAD_ENABLE event, with the campaign extra, once enabling
    // returns ENABLED.
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesPresenter.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(AutouploadPreferencesPresenter instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    // onlineStorageAccountManager supplies the selected and the auto backup account ids that
    // showState compares to tell on from on for another account.
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesPresenter.context")
  public static void injectContext(AutouploadPreferencesPresenter instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesPresenter.autoUploadEnabler")
  public static void injectAutoUploadEnabler(AutouploadPreferencesPresenter instance,
      AutoUploadEnabler autoUploadEnabler) {
    // autoUploadEnabler is called on an io thread to enable and directly on the caller's thread to
    // disable.
    instance.autoUploadEnabler = autoUploadEnabler;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesPresenter.backupInitializer")
  public static void injectBackupInitializer(AutouploadPreferencesPresenter instance,
      BackupFolderHelperTools backupInitializer) {
    instance.backupInitializer = backupInitializer;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesPresenter.localPclEnqueuer")
  public static void injectLocalPclEnqueuer(AutouploadPreferencesPresenter instance,
      LocalPclEnqueuer localPclEnqueuer) {
    instance.localPclEnqueuer = localPclEnqueuer;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesPresenter.customTabsLauncher")
  public static void injectCustomTabsLauncher(AutouploadPreferencesPresenter instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesPresenter.autoBackupAdvertising")
  public static void injectAutoBackupAdvertising(AutouploadPreferencesPresenter instance,
      AutoBackupAdvertising autoBackupAdvertising) {
    instance.autoBackupAdvertising = autoBackupAdvertising;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesPresenter.backupNotificationManager")
  public static void injectBackupNotificationManager(AutouploadPreferencesPresenter instance,
      BackupNotificationManager backupNotificationManager) {
    // backupNotificationManager has all its notifications cancelled when auto upload is switched
    // off.
    instance.backupNotificationManager = backupNotificationManager;
  }
}
