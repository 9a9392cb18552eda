/*
 * A Dagger factory for TimelineStoreProvider. Each get call asks all three providers once, in
 * constructor order, and passes the results to newInstance, so every call yields a new store
 * provider. The stores come from the database provider that is passed in. Two store providers
 * reach the same TimelineStore objects only if they receive the same database provider.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency;

import android.content.Context;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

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
public final class TimelineStoreProvider_Factory implements Factory<TimelineStoreProvider> {
  // These providers stay unresolved until get, so building this factory creates none of the
  // dependencies.
  private final Provider<Context> contextProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProviderProvider;

  public TimelineStoreProvider_Factory(Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProviderProvider) {
    this.contextProvider = contextProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.timelineItemDatabaseProviderProvider = timelineItemDatabaseProviderProvider;
  }

  @Override
  public TimelineStoreProvider get() {
    // If timelineItemDatabaseProviderProvider returns a new instance per get, each store provider
    // gets its own TimelineStore per account. Their synchronized reads and writes then no longer
    // lock the same object.
    return newInstance(contextProvider.get(), onlineStorageAccountManagerProvider.get(), timelineItemDatabaseProviderProvider.get());
  }

  public static TimelineStoreProvider_Factory create(Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProviderProvider) {
    return new TimelineStoreProvider_Factory(contextProvider, onlineStorageAccountManagerProvider, timelineItemDatabaseProviderProvider);
  }

  // No account check happens here; a missing selected account only surfaces when getStore is
  // called.
  public static TimelineStoreProvider newInstance(Context context,
      OnlineStorageAccountManager onlineStorageAccountManager,
      TimelineItemDatabaseProvider timelineItemDatabaseProvider) {
    return new TimelineStoreProvider(context, onlineStorageAccountManager, timelineItemDatabaseProvider);
  }
}
