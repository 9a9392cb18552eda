/*
 * Fills the four injected fields of an existing TransferNotificationBuilder: Context,
 * FileNotificationManager, NotificationManagerProxy and FolderManagerOpener. injectMembers reads
 * each provider once and passes the value to the matching static setter. The builder's factory
 * calls the same setters right after construction, so both paths set the fields the same way. The
 * setters assign Kotlin lateinit properties directly, which works because a lateinit property's
 * backing field is exposed with the property's own visibility.
 */
package com.meltarix.portal.android.onlinestorage.transfer.notification;

import android.content.Context;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener;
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
public final class TransferNotificationBuilder_MembersInjector implements MembersInjector<TransferNotificationBuilder> {
  // Providers are held rather than values, so each injection may receive fresh objects from them.
  private final Provider<Context> contextProvider;

  private final Provider<FileNotificationManager> fileNotificationManagerProvider;

  private final Provider<NotificationManagerProxy> notificationManagerProxyProvider;

  private final Provider<FolderManagerOpener> folderManagerOpenerProvider;

  // The parameter order matches the setter order in injectMembers and in the factory's get().
  public TransferNotificationBuilder_MembersInjector(Provider<Context> contextProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider,
      Provider<FolderManagerOpener> folderManagerOpenerProvider) {
    this.contextProvider = contextProvider;
    this.fileNotificationManagerProvider = fileNotificationManagerProvider;
    this.notificationManagerProxyProvider = notificationManagerProxyProvider;
    this.folderManagerOpenerProvider = folderManagerOpenerProvider;
  }

  public static MembersInjector<TransferNotificationBuilder> create(
      Provider<Context> contextProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider,
      Provider<FolderManagerOpener> folderManagerOpenerProvider) {
    return new TransferNotificationBuilder_MembersInjector(contextProvider, fileNotificationManagerProvider, notificationManagerProxyProvider, folderManagerOpenerProvider);
  }

  @Override
  public void injectMembers(TransferNotificationBuilder instance) {
    // No setter reads another field, so this order is free. What matters is that every setter
    // runs, since any property left unset throws on its first read.
    injectContext(instance, contextProvider.get());
    injectFileNotificationManager(instance, fileNotificationManagerProvider.get());
    injectNotificationManagerProxy(instance, notificationManagerProxyProvider.get());
    injectFolderManagerOpener(instance, folderManagerOpenerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder.context")
  public static void injectContext(TransferNotificationBuilder instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder.fileNotificationManager")
  public static void injectFileNotificationManager(TransferNotificationBuilder instance,
      FileNotificationManager fileNotificationManager) {
    // Read by builder(), which creates the channel before each notification is built.
    instance.fileNotificationManager = fileNotificationManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder.notificationManagerProxy")
  public static void injectNotificationManagerProxy(TransferNotificationBuilder instance,
      NotificationManagerProxy notificationManagerProxy) {
    instance.notificationManagerProxy = notificationManagerProxy;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.transfer.notification.TransferNotificationBuilder.folderManagerOpener")
  public static void injectFolderManagerOpener(TransferNotificationBuilder instance,
      FolderManagerOpener folderManagerOpener) {
    // Only buildDownloadFinished reads this, as the fallback when no app can show the downloaded
    // file.
    instance.folderManagerOpener = folderManagerOpener;
  }
}
