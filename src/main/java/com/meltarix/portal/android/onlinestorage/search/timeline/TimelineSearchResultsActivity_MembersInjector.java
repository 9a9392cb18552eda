/*
 * Fills two fields from two providers, fetched when injectMembers runs: the account manager that
 * the activity inherits and the tracker it declares. The inherited field is set through the parent
 * activity's injector, so this class has a static inject method only for the tracker.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity_MembersInjector;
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
public final class TimelineSearchResultsActivity_MembersInjector implements MembersInjector<TimelineSearchResultsActivity> {
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<Tracker> trackerProvider;

  public TimelineSearchResultsActivity_MembersInjector(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<Tracker> trackerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<TimelineSearchResultsActivity> create(
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<Tracker> trackerProvider) {
    return new TimelineSearchResultsActivity_MembersInjector(accountManagerProvider, trackerProvider);
  }

  @Override
  public void injectMembers(TimelineSearchResultsActivity instance) {
    // The parent's field is set first, so if its provider throws, the tracker stays unset.
    AccountStateAwareActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  // Assigns the tracker field directly, so that field must be reachable from this class. A second
  // call replaces the earlier value.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchResultsActivity.tracker")
  public static void injectTracker(TimelineSearchResultsActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
