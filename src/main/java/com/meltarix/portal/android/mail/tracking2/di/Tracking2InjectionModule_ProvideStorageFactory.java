/*
 * Creates the Storage on top of a TrackingDao, a TimeProvider and a lazily resolved Scheduler by
 * passing them to the module's provideStorage method. The DAO and time source are pulled in get(),
 * but the Scheduler is only wrapped, so building Storage does not build a Scheduler until the
 * storage first asks for it.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import com.meltarix.portal.android.lib.util.TimeProvider;
import com.meltarix.portal.android.mail.tracking2.internal.scheduler.Scheduler;
import com.meltarix.portal.android.mail.tracking2.internal.storage.Storage;
import com.meltarix.portal.android.mail.tracking2.internal.storage.TrackingDao;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.meltarix.portal.android.mail.tracking2.Tracking2Scope")
@QualifierMetadata
@DaggerGenerated
public final class Tracking2InjectionModule_ProvideStorageFactory implements Factory<Storage> {
  private final Tracking2InjectionModule module;

  private final Provider<TrackingDao> daoProvider;

  private final Provider<TimeProvider> timeProvider;

  /**
   * Held as a Provider and never called directly here; it is only wrapped into a Lazy, which
   * defers the Scheduler's creation.
   */
  private final Provider<Scheduler> schedulerProvider;

  public Tracking2InjectionModule_ProvideStorageFactory(Tracking2InjectionModule module,
      Provider<TrackingDao> daoProvider, Provider<TimeProvider> timeProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.timeProvider = timeProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Storage get() {
    // Each get() wraps the provider in a new DoubleCheck Lazy; that Lazy calls schedulerProvider
    // at most once and caches the result for the storage that owns it.
    return provideStorage(module, daoProvider.get(), timeProvider.get(), DoubleCheck.lazy(schedulerProvider));
  }

  public static Tracking2InjectionModule_ProvideStorageFactory create(
      Tracking2InjectionModule module, Provider<TrackingDao> daoProvider,
      Provider<TimeProvider> timeProvider, Provider<Scheduler> schedulerProvider) {
    return new Tracking2InjectionModule_ProvideStorageFactory(module, daoProvider, timeProvider, schedulerProvider);
  }

  public static Storage provideStorage(Tracking2InjectionModule instance, TrackingDao dao,
      TimeProvider timeProvider, Lazy<Scheduler> scheduler) {
    return Preconditions.checkNotNullFromProvides(instance.provideStorage(dao, timeProvider, scheduler));
  }
}
