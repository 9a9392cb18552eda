/*
 * Sets the tracker and account manager fields of a SortOrderDialog from two providers given at
 * construction. injectMembers takes one value from each provider per call and passes them to the
 * static setters in that order. The setters can also be called alone with values the caller
 * already holds.
 */
package com.meltarix.portal.android.onlinestorage.fragment.sortorder;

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
public final class SortOrderDialog_MembersInjector implements MembersInjector<SortOrderDialog> {
  // Not read at construction; each injectMembers call asks it for a value.
  private final Provider<Tracker> trackerProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  public SortOrderDialog_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider) {
    this.trackerProvider = trackerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<SortOrderDialog> create(Provider<Tracker> trackerProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider) {
    return new SortOrderDialog_MembersInjector(trackerProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(SortOrderDialog instance) {
    // The two setters only assign fields, so swapping this order would change nothing.
    injectTracker(instance, trackerProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog.tracker")
  public static void injectTracker(SortOrderDialog instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog.accountManager")
  public static void injectAccountManager(SortOrderDialog instance,
      OnlineStorageAccountManager accountManager) {
    // Overwrites any earlier value; a dialog injected twice keeps the second account manager.
    instance.accountManager = accountManager;
  }
}
