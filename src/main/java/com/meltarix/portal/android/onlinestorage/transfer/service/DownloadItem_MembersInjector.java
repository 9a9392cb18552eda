package com.meltarix.portal.android.onlinestorage.transfer.service;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;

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
public final class DownloadItem_MembersInjector implements MembersInjector<DownloadItem> {
  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider;

  private final Provider<EventBusNotifications> eventBusNotificationsProvider;

  public DownloadItem_MembersInjector(Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider,
      Provider<EventBusNotifications> eventBusNotificationsProvider) {
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.externalShareNetworkRequestProvider = externalShareNetworkRequestProvider;
    this.eventBusNotificationsProvider = eventBusNotificationsProvider;
  }

  public static MembersInjector<DownloadItem> create(
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider,
      Provider<EventBusNotifications> eventBusNotificationsProvider) {
    return new DownloadItem_MembersInjector(transferQueueHelperProvider, externalShareNetworkRequestProvider, eventBusNotificationsProvider);
  }

  @Override
  public void injectMembers(DownloadItem instance) {
    injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
    injectExternalShareNetworkRequest(instance, externalShareNetworkRequestProvider.get());
    injectEventBusNotifications(instance, eventBusNotificationsProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.DownloadItem.transferQueueHelper")
  public static void injectTransferQueueHelper(DownloadItem instance,
      TransferQueueHelper transferQueueHelper) {
    instance.transferQueueHelper = transferQueueHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.DownloadItem.externalShareNetworkRequest")
  public static void injectExternalShareNetworkRequest(DownloadItem instance,
      ExternalShareNetworkRequest externalShareNetworkRequest) {
    instance.externalShareNetworkRequest = externalShareNetworkRequest;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.DownloadItem.eventBusNotifications")
  public static void injectEventBusNotifications(DownloadItem instance,
      EventBusNotifications eventBusNotifications) {
    instance.eventBusNotifications = eventBusNotifications;
  }
}
