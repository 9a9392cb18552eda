/*
 * Builds ActivityLifecycleTracker objects for the dependency graph and takes the pixel tracker
 * from a provider only when an object is built.
 */
package com.meltarix.portal.tracking;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton: the component keeps the one instance; each get() here builds a new one.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ActivityLifecycleTracker_Factory implements Factory<ActivityLifecycleTracker> {
  private final Provider<Tracker> trackerProvider;

  public ActivityLifecycleTracker_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ActivityLifecycleTracker get() {
    // The tracker is resolved first, so a failing provider stops the call before any tracker
    // object exists.
    return newInstance(trackerProvider.get());
  }

  public static ActivityLifecycleTracker_Factory create(Provider<Tracker> trackerProvider) {
    return new ActivityLifecycleTracker_Factory(trackerProvider);
  }

  /**
   * Builds directly from a tracker the caller already holds, without going through the provider.
   */
  public static ActivityLifecycleTracker newInstance(Tracker tracker) {
    return new ActivityLifecycleTracker(tracker);
  }
}
