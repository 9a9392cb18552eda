/*
 * Builds QuotaNotificationBuilder instances for dependency injection. Five providers are held, and
 * get() draws one value from each and passes them through newInstance to the builder's
 * constructor. The static create wraps the constructor, and newInstance lets code that already
 * holds the dependencies build the object directly. The scope metadata marks the binding as
 * reusable.
 */
package com.meltarix.portal.android.onlinestorage.transfer.notification;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@DaggerGenerated
@QualifierMetadata
public final class QuotaNotificationBuilder_Factory implements Factory<QuotaNotificationBuilder> {
  /**
   * Each provider is queried again on every get() call, so whether dependencies are shared depends
   * on the providers themselves.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FileNotificationManager> fileNotificationManagerProvider;

  private final Provider<NotificationManagerProxy> notificationManagerProxyProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider;

  public QuotaNotificationBuilder_Factory(Provider<Context> contextProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider,
      Provider<Tracker> trackerProvider, Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider) {
    this.contextProvider = contextProvider;
    this.fileNotificationManagerProvider = fileNotificationManagerProvider;
    this.notificationManagerProxyProvider = notificationManagerProxyProvider;
    this.trackerProvider = trackerProvider;
    this.upsellingLabelBuilderProvider = upsellingLabelBuilderProvider;
  }

  @Override
  public QuotaNotificationBuilder get() {
    // Arguments are taken in the same order as the QuotaNotificationBuilder constructor
    // parameters; reordering the providers here would mismatch them.
    return newInstance(contextProvider.get(), fileNotificationManagerProvider.get(), notificationManagerProxyProvider.get(), trackerProvider.get(), upsellingLabelBuilderProvider.get());
  }

  /**
   * Static equivalent of the constructor, keeping the same provider order.
   */
  public static QuotaNotificationBuilder_Factory create(Provider<Context> contextProvider,
      Provider<FileNotificationManager> fileNotificationManagerProvider,
      Provider<NotificationManagerProxy> notificationManagerProxyProvider,
      Provider<Tracker> trackerProvider, Provider<UpsellingLabelBuilder> upsellingLabelBuilderProvider) {
    return new QuotaNotificationBuilder_Factory(contextProvider, fileNotificationManagerProvider, notificationManagerProxyProvider, trackerProvider, upsellingLabelBuilderProvider);
  }

  /**
   * Builds directly from ready instances with no provider lookup.
   */
  public static QuotaNotificationBuilder newInstance(Context context,
      FileNotificationManager fileNotificationManager,
      NotificationManagerProxy notificationManagerProxy, Tracker tracker,
      UpsellingLabelBuilder upsellingLabelBuilder) {
    return new QuotaNotificationBuilder(context, fileNotificationManager, notificationManagerProxy, tracker, upsellingLabelBuilder);
  }
}
