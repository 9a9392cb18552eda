/*
 * Sets UploadItem's ten @Inject fields from one Provider each. The constructor or create stores
 * the providers; injectMembers then calls get on each and passes the value to the matching static
 * inject method, which assigns the property's backing field directly. Because get is called on
 * every injectMembers call, whether two UploadItem objects share a dependency depends on how its
 * Provider is bound. The static inject methods can also set a single field on their own.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import android.content.Context;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupTrackingHelper;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.utils.FileImportHelper;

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
public final class UploadItem_MembersInjector implements MembersInjector<UploadItem> {
  // One provider per lateinit field of UploadItem, in the order those fields are declared; all are
  // final and set once in the constructor.
  private final Provider<EventBusNotifications> eventBusNotificationsProvider;

  private final Provider<QuotaHelper> quotaHelperProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<FileImportHelper> fileImportHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<BackupTrackingHelper> backupTrackingHelperProvider;

  // Only keeps the providers without calling them, so no dependency is created until injectMembers
  // runs.
  public UploadItem_MembersInjector(Provider<EventBusNotifications> eventBusNotificationsProvider,
      Provider<QuotaHelper> quotaHelperProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<FileImportHelper> fileImportHelperProvider, Provider<Context> contextProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<BackupTrackingHelper> backupTrackingHelperProvider) {
    this.eventBusNotificationsProvider = eventBusNotificationsProvider;
    this.quotaHelperProvider = quotaHelperProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.fileImportHelperProvider = fileImportHelperProvider;
    this.contextProvider = contextProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.backupTrackingHelperProvider = backupTrackingHelperProvider;
  }

  // Same as the constructor; each call builds a new injector around the given providers.
  public static MembersInjector<UploadItem> create(
      Provider<EventBusNotifications> eventBusNotificationsProvider,
      Provider<QuotaHelper> quotaHelperProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<FileImportHelper> fileImportHelperProvider, Provider<Context> contextProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<BackupTrackingHelper> backupTrackingHelperProvider) {
    return new UploadItem_MembersInjector(eventBusNotificationsProvider, quotaHelperProvider, autoUploadManagerProvider, transferQueueHelperProvider, resourceHelperProvider, fileImportHelperProvider, contextProvider, uploadRepositoryProvider, accountManagerProvider, backupTrackingHelperProvider);
  }

  @Override
  public void injectMembers(UploadItem instance) {
    // Fields are assigned in declaration order; if a provider throws, the later fields stay unset,
    // and reading one of them in UploadItem throws Kotlin's UninitializedPropertyAccessException.
    injectEventBusNotifications(instance, eventBusNotificationsProvider.get());
    injectQuotaHelper(instance, quotaHelperProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
    injectResourceHelper(instance, resourceHelperProvider.get());
    injectFileImportHelper(instance, fileImportHelperProvider.get());
    // UploadItem uses this Context for its cache directory and for a string resource, so the value
    // must be able to serve both.
    injectContext(instance, contextProvider.get());
    injectUploadRepository(instance, uploadRepositoryProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectBackupTrackingHelper(instance, backupTrackingHelperProvider.get());
  }

  // @InjectedFieldSignature names the Kotlin property each method writes; the plain assignment
  // works from Java because a lateinit property exposes its backing field with the property's own
  // visibility, here public.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem.eventBusNotifications")
  public static void injectEventBusNotifications(UploadItem instance,
      EventBusNotifications eventBusNotifications) {
    instance.eventBusNotifications = eventBusNotifications;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem.quotaHelper")
  public static void injectQuotaHelper(UploadItem instance, QuotaHelper quotaHelper) {
    // There is no null check: a null from the provider is stored as is, and Kotlin then treats the
    // lateinit property as not yet set when it is read.
    instance.quotaHelper = quotaHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem.autoUploadManager")
  public static void injectAutoUploadManager(UploadItem instance,
      AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem.transferQueueHelper")
  public static void injectTransferQueueHelper(UploadItem instance,
      TransferQueueHelper transferQueueHelper) {
    instance.transferQueueHelper = transferQueueHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem.resourceHelper")
  public static void injectResourceHelper(UploadItem instance, ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem.fileImportHelper")
  public static void injectFileImportHelper(UploadItem instance,
      FileImportHelper fileImportHelper) {
    instance.fileImportHelper = fileImportHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem.context")
  public static void injectContext(UploadItem instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem.uploadRepository")
  public static void injectUploadRepository(UploadItem instance,
      UploadRepository uploadRepository) {
    instance.uploadRepository = uploadRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem.accountManager")
  public static void injectAccountManager(UploadItem instance,
      OnlineStorageAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.UploadItem.backupTrackingHelper")
  public static void injectBackupTrackingHelper(UploadItem instance,
      BackupTrackingHelper backupTrackingHelper) {
    // Last field in the sequence; once injectMembers has reached this call, every @Inject property
    // of the instance holds a value from its provider.
    instance.backupTrackingHelper = backupTrackingHelper;
  }
}
