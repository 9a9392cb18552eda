/*
 * Fills the two @Inject fields of SearchActivity from Dagger providers. injectMembers asks each
 * provider once per call and writes the value straight into the field. The static inject methods
 * let a single field be set the same way.
 */
package com.meltarix.portal.android.onlinestorage.search.search;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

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
public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<Tracker> trackerProvider;

  public SearchActivity_MembersInjector(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<Tracker> trackerProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<Tracker> trackerProvider) {
    return new SearchActivity_MembersInjector(onlineStorageAccountManagerProvider, trackerProvider);
  }

  // Each call takes a fresh get() from both providers. Whether that yields a shared or a new
  // object is decided by the provider's binding, not here.
  @Override
  public void injectMembers(SearchActivity instance) {
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.search.SearchActivity.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(SearchActivity instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    // Kotlin exposes a lateinit property's backing field with the visibility of its setter, which
    // is why the field can be assigned here directly without a setter call.
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  // The signature annotation names the exact field this method writes.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.search.SearchActivity.tracker")
  public static void injectTracker(SearchActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
