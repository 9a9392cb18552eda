/*
 * Fills FileModule's fourteen @Inject fields for Dagger. The constructor, or the static create,
 * stores one Provider per field. injectMembers then calls get() on each provider once, in the
 * order the fields are declared in FileModule, and passes the result to that field's static inject
 * method, which assigns it directly. The fields are Kotlin lateinit properties, so their backing
 * fields are visible to Java and are written without a setter. The static inject methods can also
 * be called one by one to set a single field.
 */
package com.meltarix.portal.android.onlinestorage.modules;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderEnabler;
import com.meltarix.portal.android.onlinestorage.inapppurchase.CloudIapConfigProvider;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadModuleFeature;
import com.meltarix.portal.android.onlinestorage.notifications.ModuleNotificationManager;
import com.meltarix.portal.android.onlinestorage.push.CloudPush;
import com.meltarix.portal.android.onlinestorage.push.PushMessageHandler;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The empty QualifierMetadata means no injected field carries a qualifier annotation, so each is
 * matched by type alone; the KotlinInternal warnings are suppressed because this Java code writes
 * FileModule's internal fields.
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
public final class FileModule_MembersInjector implements MembersInjector<FileModule> {
  // Providers, not instances, are kept: each injectMembers call asks them afresh, and whether two
  // calls receive the same object depends on each binding's scope in the component.
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<ModuleNotificationManager> moduleNotificationManagerProvider;

  private final Provider<PushMessageHandler> pushMessageHandlerProvider;

  private final Provider<CloudPush> cloudPushProvider;

  // The manager this yields answers getAttentionMessage and onAttentionMessageDisplayed in
  // FileModule.
  private final Provider<AttentionMessagesManager> attentionMessagesManagerProvider;

  private final Provider<Tracker> trackerProvider;

  // Building a SystemUpdateMigrator takes a BackupFoldersMigrator and a SystemUpdateStore, so
  // resolving this provider reaches further into the graph.
  private final Provider<SystemUpdateMigrator> systemUpdateMigratorProvider;

  private final Provider<CloudIapConfigProvider> cloudIapConfigProviderProvider;

  private final Provider<ObfuscatedIapUserIdWorker.Enqueuer> obfuscatedIapUserIdWorkerEnqueuerProvider;

  private final Provider<Android11PermissionsMigrator> android11PermissionsMigratorProvider;

  private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  private final Provider<AutoUploadModuleFeature> autoUploadModuleFeatureProvider;

  // Last provider; the fourteen providers here map one to one onto the fourteen inject methods
  // below.
  private final Provider<CloudDocumentsProviderEnabler> cloudDocumentsProviderEnablerProvider;

  // Parameters follow FileModule's field order; every one has a distinct type, so passing two in
  // the wrong order fails to compile instead of wiring the wrong object.
  public FileModule_MembersInjector(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<ModuleNotificationManager> moduleNotificationManagerProvider,
      Provider<PushMessageHandler> pushMessageHandlerProvider,
      Provider<CloudPush> cloudPushProvider,
      Provider<AttentionMessagesManager> attentionMessagesManagerProvider,
      Provider<Tracker> trackerProvider,
      Provider<SystemUpdateMigrator> systemUpdateMigratorProvider,
      Provider<CloudIapConfigProvider> cloudIapConfigProviderProvider,
      Provider<ObfuscatedIapUserIdWorker.Enqueuer> obfuscatedIapUserIdWorkerEnqueuerProvider,
      Provider<Android11PermissionsMigrator> android11PermissionsMigratorProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider,
      Provider<AutoUploadModuleFeature> autoUploadModuleFeatureProvider,
      Provider<CloudDocumentsProviderEnabler> cloudDocumentsProviderEnablerProvider) {
    // Only stored here; no provider is resolved until injectMembers, so building the injector
    // constructs no dependency.
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.moduleNotificationManagerProvider = moduleNotificationManagerProvider;
    this.pushMessageHandlerProvider = pushMessageHandlerProvider;
    this.cloudPushProvider = cloudPushProvider;
    this.attentionMessagesManagerProvider = attentionMessagesManagerProvider;
    this.trackerProvider = trackerProvider;
    this.systemUpdateMigratorProvider = systemUpdateMigratorProvider;
    this.cloudIapConfigProviderProvider = cloudIapConfigProviderProvider;
    this.obfuscatedIapUserIdWorkerEnqueuerProvider = obfuscatedIapUserIdWorkerEnqueuerProvider;
    this.android11PermissionsMigratorProvider = android11PermissionsMigratorProvider;
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
    this.autoUploadModuleFeatureProvider = autoUploadModuleFeatureProvider;
    this.cloudDocumentsProviderEnablerProvider = cloudDocumentsProviderEnablerProvider;
  }

  // Static entry point equivalent to the constructor, taking the same fourteen providers.
  public static MembersInjector<FileModule> create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<ModuleNotificationManager> moduleNotificationManagerProvider,
      Provider<PushMessageHandler> pushMessageHandlerProvider,
      Provider<CloudPush> cloudPushProvider,
      Provider<AttentionMessagesManager> attentionMessagesManagerProvider,
      Provider<Tracker> trackerProvider,
      Provider<SystemUpdateMigrator> systemUpdateMigratorProvider,
      Provider<CloudIapConfigProvider> cloudIapConfigProviderProvider,
      Provider<ObfuscatedIapUserIdWorker.Enqueuer> obfuscatedIapUserIdWorkerEnqueuerProvider,
      Provider<Android11PermissionsMigrator> android11PermissionsMigratorProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider,
      Provider<AutoUploadModuleFeature> autoUploadModuleFeatureProvider,
      Provider<CloudDocumentsProviderEnabler> cloudDocumentsProviderEnablerProvider) {
    // The argument order matches the constructor exactly; a reorder there must be mirrored here.
    return new FileModule_MembersInjector(onlineStorageAccountManagerProvider, autoUploadManagerProvider, moduleNotificationManagerProvider, pushMessageHandlerProvider, cloudPushProvider, attentionMessagesManagerProvider, trackerProvider, systemUpdateMigratorProvider, cloudIapConfigProviderProvider, obfuscatedIapUserIdWorkerEnqueuerProvider, android11PermissionsMigratorProvider, appSettingsPreferencesProvider, autoUploadModuleFeatureProvider, cloudDocumentsProviderEnablerProvider);
  }

  // Resolves and assigns one field at a time, top to bottom; if a provider throws, the fields
  // assigned before it stay set and the rest stay uninitialized, so FileModule fails later on the
  // first read of one of those.
  @Override
  public void injectMembers(FileModule instance) {
    // Resolved first even though onCreate first uses moduleNotificationManager; the order here
    // follows the field declarations, not the order of use.
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    injectModuleNotificationManager(instance, moduleNotificationManagerProvider.get());
    injectPushMessageHandler(instance, pushMessageHandlerProvider.get());
    injectCloudPush(instance, cloudPushProvider.get());
    injectAttentionMessagesManager(instance, attentionMessagesManagerProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectSystemUpdateMigrator(instance, systemUpdateMigratorProvider.get());
    injectCloudIapConfigProvider(instance, cloudIapConfigProviderProvider.get());
    injectObfuscatedIapUserIdWorkerEnqueuer(instance, obfuscatedIapUserIdWorkerEnqueuerProvider.get());
    injectAndroid11PermissionsMigrator(instance, android11PermissionsMigratorProvider.get());
    injectAppSettingsPreferences(instance, appSettingsPreferencesProvider.get());
    injectAutoUploadModuleFeature(instance, autoUploadModuleFeatureProvider.get());
    // Last field; after this line every lateinit property of FileModule is set.
    injectCloudDocumentsProviderEnabler(instance, cloudDocumentsProviderEnablerProvider.get());
  }

  // InjectedFieldSignature names the exact field this method writes, by its full owner class and
  // name rather than by the method name.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.modules.FileModule.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(FileModule instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    // A direct write to the lateinit backing field; calling injectMembers again overwrites it with
    // whatever the provider now returns.
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.modules.FileModule.autoUploadManager")
  public static void injectAutoUploadManager(FileModule instance,
      AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.modules.FileModule.moduleNotificationManager")
  public static void injectModuleNotificationManager(FileModule instance,
      ModuleNotificationManager moduleNotificationManager) {
    instance.moduleNotificationManager = moduleNotificationManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.modules.FileModule.pushMessageHandler")
  public static void injectPushMessageHandler(FileModule instance,
      PushMessageHandler pushMessageHandler) {
    instance.pushMessageHandler = pushMessageHandler;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.modules.FileModule.cloudPush")
  public static void injectCloudPush(FileModule instance, CloudPush cloudPush) {
    instance.cloudPush = cloudPush;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.modules.FileModule.attentionMessagesManager")
  public static void injectAttentionMessagesManager(FileModule instance,
      AttentionMessagesManager attentionMessagesManager) {
    instance.attentionMessagesManager = attentionMessagesManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.modules.FileModule.tracker")
  public static void injectTracker(FileModule instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.modules.FileModule.systemUpdateMigrator")
  public static void injectSystemUpdateMigrator(FileModule instance,
      SystemUpdateMigrator systemUpdateMigrator) {
    instance.systemUpdateMigrator = systemUpdateMigrator;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.modules.FileModule.cloudIapConfigProvider")
  public static void injectCloudIapConfigProvider(FileModule instance,
      CloudIapConfigProvider cloudIapConfigProvider) {
    // The CloudIapConfigProvider stored here is the object getIAPConfig hands to the host.
    instance.cloudIapConfigProvider = cloudIapConfigProvider;
  }

  // The field's type is the nested Enqueuer class, so its provider yields the enqueuer that
  // onCreate calls, not the worker itself.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.modules.FileModule.obfuscatedIapUserIdWorkerEnqueuer")
  public static void injectObfuscatedIapUserIdWorkerEnqueuer(FileModule instance,
      ObfuscatedIapUserIdWorker.Enqueuer obfuscatedIapUserIdWorkerEnqueuer) {
    instance.obfuscatedIapUserIdWorkerEnqueuer = obfuscatedIapUserIdWorkerEnqueuer;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.modules.FileModule.android11PermissionsMigrator")
  public static void injectAndroid11PermissionsMigrator(FileModule instance,
      Android11PermissionsMigrator android11PermissionsMigrator) {
    instance.android11PermissionsMigrator = android11PermissionsMigrator;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.modules.FileModule.appSettingsPreferences")
  public static void injectAppSettingsPreferences(FileModule instance,
      AppSettingsPreferences appSettingsPreferences) {
    instance.appSettingsPreferences = appSettingsPreferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.modules.FileModule.autoUploadModuleFeature")
  public static void injectAutoUploadModuleFeature(FileModule instance,
      AutoUploadModuleFeature autoUploadModuleFeature) {
    // getModuleFeatures maps the auto-upload feature to the object stored here.
    instance.autoUploadModuleFeature = autoUploadModuleFeature;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.modules.FileModule.cloudDocumentsProviderEnabler")
  public static void injectCloudDocumentsProviderEnabler(FileModule instance,
      CloudDocumentsProviderEnabler cloudDocumentsProviderEnabler) {
    // The same direct write, for the field that onPinLockingConfigured reads.
    instance.cloudDocumentsProviderEnabler = cloudDocumentsProviderEnabler;
  }
}
