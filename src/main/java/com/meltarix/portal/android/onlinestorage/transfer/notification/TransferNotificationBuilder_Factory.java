/*
 * Builds TransferNotificationBuilder instances for Dagger. get() calls the no-argument
 * constructor, then fills the four lateinit fields through the static setters of
 * TransferNotificationBuilder_MembersInjector. Every get() returns a new instance and asks each
 * provider once, so any scoping lies with whatever holds this factory. A builder taken from
 * newInstance alone has no fields set, and its first read of any of them throws
 * UninitializedPropertyAccessException.
 */
package com.meltarix.portal.android.onlinestorage.transfer.notification;

import android.content.Context;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;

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
public final class TransferNotificationBuilder_Factory implements Factory<TransferNotificationBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<FileNotificationManager> fileNotificationManagerProvider;

  private final Provider<NotificationManagerProxy> notificationManagerProxyProvider;

  private final Provider<FolderManagerOpener> folderManagerOpenerProvider;

  public TransferNotificationBuilder_Factory(Provider<Context> contextProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider,
      Provider<FolderManagerOpener> folderManagerOpenerProvider) {
    this.contextProvider = contextProvider;
    this.fileNotificationManagerProvider = fileNotificationManagerProvider;
    this.notificationManagerProxyProvider = notificationManagerProxyProvider;
    this.folderManagerOpenerProvider = folderManagerOpenerProvider;
  }

  @Override
  public TransferNotificationBuilder get() {
    // Construction and injection are separate steps because the constructor takes no arguments and
    // every property is field-injected.
    TransferNotificationBuilder instance = newInstance();
    // The setters run in this order: context, file notification manager, proxy, opener. Each one
    // only assigns a field, so reordering changes nothing. All four must still run before any
    // build or notify method is called.
    TransferNotificationBuilder_MembersInjector.injectContext(instance, contextProvider.get());
    TransferNotificationBuilder_MembersInjector.injectFileNotificationManager(instance, fileNotificationManagerProvider.get());
    TransferNotificationBuilder_MembersInjector.injectNotificationManagerProxy(instance, notificationManagerProxyProvider.get());
    TransferNotificationBuilder_MembersInjector.injectFolderManagerOpener(instance, folderManagerOpenerProvider.get());
    return instance;
  }

  // create only wraps the constructor. No provider is read until get() is called.
  public static TransferNotificationBuilder_Factory create(Provider<Context> contextProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider,
      Provider<FolderManagerOpener> folderManagerOpenerProvider) {
    return new TransferNotificationBuilder_Factory(contextProvider, fileNotificationManagerProvider, notificationManagerProxyProvider, folderManagerOpenerProvider);
  }

  public static TransferNotificationBuilder newInstance() {
    return new TransferNotificationBuilder();
  }
}
