/*
 * Fills the tracker field of a SpotlightOverlay. The constructor, or create, keeps a Provider.
 * injectMembers asks that Provider for a Tracker on each call and passes it to injectTracker,
 * which writes the field directly. The Kotlin property therefore has to keep its name and stay
 * visible to this package.
 */
package com.meltarix.portal.android.onlinestorage.spotlight;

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
public final class SpotlightOverlay_MembersInjector implements MembersInjector<SpotlightOverlay> {
  private final Provider<Tracker> trackerProvider;

  public SpotlightOverlay_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<SpotlightOverlay> create(Provider<Tracker> trackerProvider) {
    return new SpotlightOverlay_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(SpotlightOverlay instance) {
    // Each injection fetches from the Provider again, so each overlay gets whatever the Provider
    // returns at that moment.
    injectTracker(instance, trackerProvider.get());
  }

  // Records which Kotlin property the static method below assigns.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.spotlight.SpotlightOverlay.tracker")
  public static void injectTracker(SpotlightOverlay instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
