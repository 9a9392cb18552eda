/*
 * Dagger factory that builds AutoBackupAdvertisingNotification from three providers: a Context, a
 * Tracker and a NotificationManagerProxy. Each get() asks every provider for a value and passes
 * the values to newInstance, which calls the constructor. Every get() therefore yields a new
 * notification object, built from whatever the providers return at that moment.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.notification;

import android.content.Context;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope metadata records an unscoped binding, and nothing in this class keeps a built
 * object.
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
public final class AutoBackupAdvertisingNotification_Factory implements Factory<AutoBackupAdvertisingNotification> {
  // The provider is only stored here and is read on each get(), so it may hand out a new or a
  // shared Context per call.
  private final Provider<Context> contextProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<NotificationManagerProxy> notificationManagerProxyProvider;

  public AutoBackupAdvertisingNotification_Factory(Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.notificationManagerProxyProvider = notificationManagerProxyProvider;
  }

  @Override
  public AutoBackupAdvertisingNotification get() {
    // Values are fetched in constructor parameter order. A provider that throws ends the call
    // before the constructor runs.
    return newInstance(contextProvider.get(), trackerProvider.get(), notificationManagerProxyProvider.get());
  }

  public static AutoBackupAdvertisingNotification_Factory create(Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider) {
    return new AutoBackupAdvertisingNotification_Factory(contextProvider, trackerProvider, notificationManagerProxyProvider);
  }

  // Builds the notification straight from ready values, bypassing the providers. get() takes this
  // same path.
  public static AutoBackupAdvertisingNotification newInstance(Context context, Tracker tracker,
      NotificationManagerProxy notificationManagerProxy) {
    return new AutoBackupAdvertisingNotification(context, tracker, notificationManagerProxy);
  }
}
