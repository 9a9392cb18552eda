package com.meltarix.portal.android.onlinestorage.mediabackup.notification;

import android.app.NotificationManager;
import androidx.core.app.NotificationManagerCompat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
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
public final class NotificationManagerProxy_Factory implements Factory<NotificationManagerProxy> {
  private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  public NotificationManagerProxy_Factory(
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public NotificationManagerProxy get() {
    return newInstance(notificationManagerCompatProvider.get(), notificationManagerProvider.get());
  }

  public static NotificationManagerProxy_Factory create(
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new NotificationManagerProxy_Factory(notificationManagerCompatProvider, notificationManagerProvider);
  }

  public static NotificationManagerProxy newInstance(
      NotificationManagerCompat notificationManagerCompat,
      NotificationManager notificationManager) {
    return new NotificationManagerProxy(notificationManagerCompat, notificationManager);
  }
}
