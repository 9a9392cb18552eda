/*
 * Supplies TimeLineLoadingTimeTracker objects to Dagger by wrapping a TimeTracker provider: get
 * pulls a TimeTracker from it and newInstance passes that to the tracker's constructor.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded as metadata here; get itself builds a new tracker on every
 * call, so any sharing has to come from whatever holds this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TimeLineLoadingTimeTracker_Factory implements Factory<TimeLineLoadingTimeTracker> {
  private final Provider<TimeTracker> timeTrackerProvider;

  public TimeLineLoadingTimeTracker_Factory(Provider<TimeTracker> timeTrackerProvider) {
    this.timeTrackerProvider = timeTrackerProvider;
  }

  @Override
  public TimeLineLoadingTimeTracker get() {
    return newInstance(timeTrackerProvider.get());
  }

  public static TimeLineLoadingTimeTracker_Factory create(
      Provider<TimeTracker> timeTrackerProvider) {
    return new TimeLineLoadingTimeTracker_Factory(timeTrackerProvider);
  }

  public static TimeLineLoadingTimeTracker newInstance(TimeTracker timeTracker) {
    return new TimeLineLoadingTimeTracker(timeTracker);
  }
}
