/*
 * Dagger factory for OnboardingTrackerHelper. create stores the tracker provider. Each get takes a
 * tracker from it and builds a new helper through newInstance, which calls the helper's
 * constructor directly.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding;

import com.meltarix.portal.android.mail.tracking.Tracker;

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
public final class OnboardingTrackerHelper_Factory implements Factory<OnboardingTrackerHelper> {
  private final Provider<Tracker> trackerProvider;

  public OnboardingTrackerHelper_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public OnboardingTrackerHelper get() {
    // No caching here; every call returns a separate helper.
    return newInstance(trackerProvider.get());
  }

  public static OnboardingTrackerHelper_Factory create(Provider<Tracker> trackerProvider) {
    return new OnboardingTrackerHelper_Factory(trackerProvider);
  }

  // Lets callers that already hold a Tracker build the helper without a provider.
  public static OnboardingTrackerHelper newInstance(Tracker tracker) {
    return new OnboardingTrackerHelper(tracker);
  }
}
