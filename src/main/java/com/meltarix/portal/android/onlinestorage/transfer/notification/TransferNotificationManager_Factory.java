package com.meltarix.portal.android.onlinestorage.transfer.notification;

import android.content.Context;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;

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
public final class TransferNotificationManager_Factory implements Factory<TransferNotificationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<TrackerStore> trackerStoreProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<TransferNotificationBuilder> transferNotificationBuilderProvider;

  public TransferNotificationManager_Factory(Provider<Context> contextProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<TrackerStore> trackerStoreProvider, Provider<Tracker> trackerProvider,
      Provider<TransferNotificationBuilder> transferNotificationBuilderProvider) {
    this.contextProvider = contextProvider;
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.trackerStoreProvider = trackerStoreProvider;
    this.trackerProvider = trackerProvider;
    this.transferNotificationBuilderProvider = transferNotificationBuilderProvider;
  }

  @Override
  public TransferNotificationManager get() {
    return newInstance(contextProvider.get(), transferQueueHelperProvider.get(), trackerStoreProvider.get(), trackerProvider.get(), transferNotificationBuilderProvider.get());
  }

  public static TransferNotificationManager_Factory create(Provider<Context> contextProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<TrackerStore> trackerStoreProvider, Provider<Tracker> trackerProvider,
      Provider<TransferNotificationBuilder> transferNotificationBuilderProvider) {
    return new TransferNotificationManager_Factory(contextProvider, transferQueueHelperProvider, trackerStoreProvider, trackerProvider, transferNotificationBuilderProvider);
  }

  public static TransferNotificationManager newInstance(Context context,
      TransferQueueHelper transferQueueHelper, TrackerStore trackerStore, Tracker tracker,
      TransferNotificationBuilder transferNotificationBuilder) {
    return new TransferNotificationManager(context, transferQueueHelper, trackerStore, tracker, transferNotificationBuilder);
  }
}
