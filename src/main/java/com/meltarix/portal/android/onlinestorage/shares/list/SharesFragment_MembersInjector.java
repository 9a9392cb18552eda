/*
 * A Dagger MembersInjector that fills SharesFragment's tracker field. The constructor and create
 * both just keep the Tracker provider. Each injectMembers call asks that provider for a Tracker
 * and writes it into the instance through the static injectTracker, which can also set the field
 * on its own.
 */
package com.meltarix.portal.android.onlinestorage.shares.list;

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
public final class SharesFragment_MembersInjector implements MembersInjector<SharesFragment> {
  private final Provider<Tracker> trackerProvider;

  public SharesFragment_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<SharesFragment> create(Provider<Tracker> trackerProvider) {
    return new SharesFragment_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(SharesFragment instance) {
    // The provider is asked once per call, so whether two fragments get the same Tracker depends
    // on how the provider is scoped.
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.list.SharesFragment.tracker")
  public static void injectTracker(SharesFragment instance, Tracker tracker) {
    // Writes the field directly, so SharesFragment's tracker must stay visible to this package.
    instance.tracker = tracker;
  }
}
