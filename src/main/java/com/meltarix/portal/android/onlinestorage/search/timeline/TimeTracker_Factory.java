/*
 * Supplies TimeTracker objects to Dagger from a CurrentTime provider. get resolves that provider,
 * and newInstance passes the result to the constructor without a null check.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton is metadata only; this class keeps no instance and builds a new one on every get.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TimeTracker_Factory implements Factory<TimeTracker> {
  private final Provider<CurrentTime> timeProvider;

  public TimeTracker_Factory(Provider<CurrentTime> timeProvider) {
    this.timeProvider = timeProvider;
  }

  @Override
  public TimeTracker get() {
    return newInstance(timeProvider.get());
  }

  public static TimeTracker_Factory create(Provider<CurrentTime> timeProvider) {
    return new TimeTracker_Factory(timeProvider);
  }

  /**
   * The parameter is a resolved CurrentTime despite the name timeProvider, so the tracker receives
   * the object rather than a Provider.
   */
  public static TimeTracker newInstance(CurrentTime timeProvider) {
    return new TimeTracker(timeProvider);
  }
}
