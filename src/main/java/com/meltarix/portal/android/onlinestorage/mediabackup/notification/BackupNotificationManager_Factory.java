/*
 * Dagger factory for BackupNotificationManager. Each get() asks the Context and
 * NotificationManagerProxy providers for values and passes them to newInstance, so every call
 * builds a new manager.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.notification;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, so this class caches nothing it builds.
 */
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
public final class BackupNotificationManager_Factory implements Factory<BackupNotificationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationManagerProxy> notificationManagerProxyProvider;

  public BackupNotificationManager_Factory(Provider<Context> contextProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerProxyProvider = notificationManagerProxyProvider;
  }

  @Override
  public BackupNotificationManager get() {
    // This call only forwards what the proxy provider returns, so any sharing of the proxy between
    // managers depends on that provider.
    return newInstance(contextProvider.get(), notificationManagerProxyProvider.get());
  }

  // Static entry point that wraps the two providers without calling them. They are first used when
  // get() runs.
  public static BackupNotificationManager_Factory create(Provider<Context> contextProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    return new BackupNotificationManager_Factory(contextProvider, notificationManagerProxyProvider);
  }

  // Constructs from ready values without any providers, the same path get() ends in.
  public static BackupNotificationManager newInstance(Context context,
      NotificationManagerProxy notificationManagerProxy) {
    return new BackupNotificationManager(context, notificationManagerProxy);
  }
}
