/*
 * Fills the injected fields of a DownloadService from Dagger providers. An injector is built with
 * seven providers, one per field. injectMembers asks each provider for a value and writes it
 * through the matching static inject method, in the order the fields are declared. Each static
 * method can also be called alone to set a single field.
 */
package com.meltarix.portal.android.onlinestorage.service;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.utils.FileDownloaderForExternalOpening;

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
public final class DownloadService_MembersInjector implements MembersInjector<DownloadService> {
  // Each provider is read only in injectMembers, so every injection asks it anew; whether that
  // yields a fresh object depends on the provider's binding.
  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<EventBusNotifications> eventBusNotificationsProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<FileNotificationManager> fileNotificationManagerProvider;

  private final Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider;

  private final Provider<ExternalShareContextProvider> externalShareContextLookupProvider;

  private final Provider<FileDownloaderForExternalOpening> fileDownloaderProvider;

  // Takes the providers in the same order as create and as the injectMembers calls; each one is
  // stored unchanged.
  public DownloadService_MembersInjector(Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<EventBusNotifications> eventBusNotificationsProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider,
      Provider<ExternalShareContextProvider> externalShareContextLookupProvider,
      Provider<FileDownloaderForExternalOpening> fileDownloaderProvider) {
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.eventBusNotificationsProvider = eventBusNotificationsProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.fileNotificationManagerProvider = fileNotificationManagerProvider;
    this.externalShareNetworkRequestProvider = externalShareNetworkRequestProvider;
    this.externalShareContextLookupProvider = externalShareContextLookupProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
  }

  // Static entry point that does nothing beyond building the injector with the given providers.
  public static MembersInjector<DownloadService> create(
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<EventBusNotifications> eventBusNotificationsProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider,
      Provider<ExternalShareContextProvider> externalShareContextLookupProvider,
      Provider<FileDownloaderForExternalOpening> fileDownloaderProvider) {
    return new DownloadService_MembersInjector(transferQueueHelperProvider, eventBusNotificationsProvider, onlineStorageAccountManagerProvider, fileNotificationManagerProvider, externalShareNetworkRequestProvider, externalShareContextLookupProvider, fileDownloaderProvider);
  }

  // Sets all seven fields one at a time, each right after its provider's get(); if a provider
  // throws, the fields after it stay unset.
  @Override
  public void injectMembers(DownloadService instance) {
    injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
    injectEventBusNotifications(instance, eventBusNotificationsProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectFileNotificationManager(instance, fileNotificationManagerProvider.get());
    injectExternalShareNetworkRequest(instance, externalShareNetworkRequestProvider.get());
    injectExternalShareContextLookup(instance, externalShareContextLookupProvider.get());
    injectFileDownloader(instance, fileDownloaderProvider.get());
  }

  // The annotation names the Kotlin property this method writes. The method assigns the lateinit
  // field directly, since a lateinit property exposes its backing field to Java with its setter's
  // visibility.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.service.DownloadService.transferQueueHelper")
  public static void injectTransferQueueHelper(DownloadService instance,
      TransferQueueHelper transferQueueHelper) {
    // The assignment makes the lateinit property count as initialized.
    instance.transferQueueHelper = transferQueueHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.service.DownloadService.eventBusNotifications")
  public static void injectEventBusNotifications(DownloadService instance,
      EventBusNotifications eventBusNotifications) {
    instance.eventBusNotifications = eventBusNotifications;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.service.DownloadService.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(DownloadService instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.service.DownloadService.fileNotificationManager")
  public static void injectFileNotificationManager(DownloadService instance,
      FileNotificationManager fileNotificationManager) {
    instance.fileNotificationManager = fileNotificationManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.service.DownloadService.externalShareNetworkRequest")
  public static void injectExternalShareNetworkRequest(DownloadService instance,
      ExternalShareNetworkRequest externalShareNetworkRequest) {
    instance.externalShareNetworkRequest = externalShareNetworkRequest;
  }

  // The method follows the property name externalShareContextLookup, not the type name
  // ExternalShareContextProvider.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.service.DownloadService.externalShareContextLookup")
  public static void injectExternalShareContextLookup(DownloadService instance,
      ExternalShareContextProvider externalShareContextLookup) {
    instance.externalShareContextLookup = externalShareContextLookup;
  }

  // The downloader set here is the one DownloadService uses for files that have a share-link
  // context.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.service.DownloadService.fileDownloader")
  public static void injectFileDownloader(DownloadService instance,
      FileDownloaderForExternalOpening fileDownloader) {
    instance.fileDownloader = fileDownloader;
  }
}
