/*
 * Sets the three injected fields of an UploadWorker from Dagger providers. The constructor or
 * create stores one provider per field and calls none of them. Each injectMembers call asks every
 * provider for a value once, in the order uploader, file notification manager, notification
 * manager proxy, and hands each value to the matching static method. That method assigns the value
 * straight to the worker's field. Whether separate workers share one instance depends on each
 * provider's binding, because get is called again on every injection.
 */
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
public final class UploadWorker_MembersInjector implements MembersInjector<UploadWorker> {
  // Asked for a fresh value on each injectMembers call, never at construction.
  private final Provider<Uploader> uploaderProvider;

  private final Provider<FileNotificationManager> fileNotificationManagerProvider;

  private final Provider<NotificationManagerProxy> notificationManagerProxyProvider;

  public UploadWorker_MembersInjector(Provider<Uploader> uploaderProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    this.uploaderProvider = uploaderProvider;
    this.fileNotificationManagerProvider = fileNotificationManagerProvider;
    this.notificationManagerProxyProvider = notificationManagerProxyProvider;
  }

  // Builds the same injector as the constructor but returns it as the MembersInjector interface
  // type.
  public static MembersInjector<UploadWorker> create(Provider<Uploader> uploaderProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    return new UploadWorker_MembersInjector(uploaderProvider, fileNotificationManagerProvider, notificationManagerProxyProvider);
  }

  @Override
  public void injectMembers(UploadWorker instance) {
    // If a provider's get throws, the fields after it in this sequence stay unset on the worker.
    injectUploader(instance, uploaderProvider.get());
    injectFileNotificationManager(instance, fileNotificationManagerProvider.get());
    injectNotificationManagerProxy(instance, notificationManagerProxyProvider.get());
  }

  // The annotation names the field this method writes, and the direct assignment means the field
  // cannot be private.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.UploadWorker.uploader")
  public static void injectUploader(UploadWorker instance, Uploader uploader) {
    instance.uploader = uploader;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.UploadWorker.fileNotificationManager")
  public static void injectFileNotificationManager(UploadWorker instance,
      FileNotificationManager fileNotificationManager) {
    instance.fileNotificationManager = fileNotificationManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.service.UploadWorker.notificationManagerProxy")
  public static void injectNotificationManagerProxy(UploadWorker instance,
      NotificationManagerProxy notificationManagerProxy) {
    instance.notificationManagerProxy = notificationManagerProxy;
  }
}
