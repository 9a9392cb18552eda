/*
 * Supplies AppLifecycleTracker instances to Dagger, passing the Tracker as a Lazy so the tracker
 * is resolved only when the lifecycle tracker first asks for it. A component calls create once
 * with the provider, then calls get for each instance it needs.
 */
package com.meltarix.portal.tracking;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is only recorded here for Dagger; get() itself builds a new AppLifecycleTracker
 * on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppLifecycleTracker_Factory implements Factory<AppLifecycleTracker> {
  private final Provider<Tracker> trackerProvider;

  public AppLifecycleTracker_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AppLifecycleTracker get() {
    // DoubleCheck.lazy defers trackerProvider.get() until the first Lazy.get() and returns that
    // same Tracker on later calls, across threads too.
    return newInstance(DoubleCheck.lazy(trackerProvider));
  }

  public static AppLifecycleTracker_Factory create(Provider<Tracker> trackerProvider) {
    return new AppLifecycleTracker_Factory(trackerProvider);
  }

  public static AppLifecycleTracker newInstance(Lazy<Tracker> tracker) {
    return new AppLifecycleTracker(tracker);
  }
}
