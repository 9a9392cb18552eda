package com.meltarix.portal.android.onlinestorage.transfer.service;

import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;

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
public final class DownloadWorker_MembersInjector implements MembersInjector<DownloadWorker> {
  private final Provider<Downloader> downloaderProvider;

  private final Provider<FileNotificationManager> fileNotificationManagerProvider;

  private final Provider<NotificationManagerProxy> notificationManagerProxyProvider;

  public DownloadWorker_MembersInjector(Provider<Downloader> downloaderProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    this.downloaderProvider = downloaderProvider;
    this.fileNotificationManagerProvider = fileNotificationManagerProvider;
    this.notificationManagerProxyProvider = notificationManagerProxyProvider;
  }

  public static MembersInjector<DownloadWorker> create(Provider<Downloader> downloaderProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    return new DownloadWorker_MembersInjector(downloaderProvider, fileNotificationManagerProvider, notificationManagerProxyProvider);
  }

  @Override
  public void injectMembers(DownloadWorker instance) {
    injectDownloader(instance, downloaderProvider.get());
    injectFileNotificationManager(instance, fileNotificationManagerProvider.get());
    injectNotificationManagerProxy(instance, notificationManagerProxyProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.DownloadWorker.downloader")
  public static void injectDownloader(DownloadWorker instance, Downloader downloader) {
    instance.downloader = downloader;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.DownloadWorker.fileNotificationManager")
  public static void injectFileNotificationManager(DownloadWorker instance,
      FileNotificationManager fileNotificationManager) {
    instance.fileNotificationManager = fileNotificationManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.DownloadWorker.notificationManagerProxy")
  public static void injectNotificationManagerProxy(DownloadWorker instance,
      NotificationManagerProxy notificationManagerProxy) {
    instance.notificationManagerProxy = notificationManagerProxy;
  }
}
