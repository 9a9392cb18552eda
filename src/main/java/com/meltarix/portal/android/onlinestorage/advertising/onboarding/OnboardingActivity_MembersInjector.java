/*
 * Sets OnboardingActivity's tracker. injectMembers takes one Tracker from the provider and writes
 * it through the static injectTracker. The activity asks for this injection at the top of
 * onCreate, before super.onCreate.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding;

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
public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<Tracker> trackerProvider;

  // The provider itself is kept, not its value, so each injection asks it again.
  public OnboardingActivity_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<OnboardingActivity> create(Provider<Tracker> trackerProvider) {
    return new OnboardingActivity_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingActivity.tracker")
  public static void injectTracker(OnboardingActivity instance, Tracker tracker) {
    // Assigns the lateinit field directly. Until this runs, reading tracker throws
    // UninitializedPropertyAccessException.
    instance.tracker = tracker;
  }
}
