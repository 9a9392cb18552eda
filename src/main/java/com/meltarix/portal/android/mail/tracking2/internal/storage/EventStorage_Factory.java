/*
 * Builds EventStorage for Dagger with one provider per constructor dependency: get resolves the
 * DAO, adapter and time provider at once, but wraps the Scheduler provider in DoubleCheck.lazy.
 * The Scheduler is thus looked up only when EventStorage first calls scheduler.get(), then cached
 * for that instance; since Scheduler in turn takes a Lazy<EventStorage>, neither has to exist
 * before the other.
 */
package com.meltarix.portal.android.mail.tracking2.internal.storage;

import com.meltarix.portal.android.lib.util.TimeProvider;
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter;
import com.meltarix.portal.android.mail.tracking2.internal.scheduler.Scheduler;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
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
    "KotlinInternalInJava"
})
public final class EventStorage_Factory implements Factory<EventStorage> {
  private final Provider<TrackingDao> trackingDaoProvider;

  private final Provider<Tracking2ModuleAdapter> moduleAdapterProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<Scheduler> schedulerProvider;

  public EventStorage_Factory(Provider<TrackingDao> trackingDaoProvider,
      Provider<Tracking2ModuleAdapter> moduleAdapterProvider, Provider<TimeProvider> timeProvider,
      Provider<Scheduler> schedulerProvider) {
    this.trackingDaoProvider = trackingDaoProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.timeProvider = timeProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public EventStorage get() {
    // A new DoubleCheck is created on every get, so each EventStorage caches its own Scheduler
    // lookup rather than sharing one.
    return newInstance(trackingDaoProvider.get(), moduleAdapterProvider.get(), timeProvider.get(), DoubleCheck.lazy(schedulerProvider));
  }

  public static EventStorage_Factory create(Provider<TrackingDao> trackingDaoProvider,
      Provider<Tracking2ModuleAdapter> moduleAdapterProvider, Provider<TimeProvider> timeProvider,
      Provider<Scheduler> schedulerProvider) {
    return new EventStorage_Factory(trackingDaoProvider, moduleAdapterProvider, timeProvider, schedulerProvider);
  }

  // Takes already resolved dependencies, so an EventStorage can be built without any providers.
  public static EventStorage newInstance(TrackingDao trackingDao,
      Tracking2ModuleAdapter moduleAdapter, TimeProvider timeProvider, Lazy<Scheduler> scheduler) {
    return new EventStorage(trackingDao, moduleAdapter, timeProvider, scheduler);
  }
}
