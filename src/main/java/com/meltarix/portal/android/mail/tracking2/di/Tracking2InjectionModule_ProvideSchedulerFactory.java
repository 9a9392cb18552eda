/*
 * Builds the Scheduler from a Sender, an EventStorage and a TimeProvider through the module's
 * provideScheduler method. The Sender and TimeProvider are resolved eagerly in get(), while
 * EventStorage is wrapped in a Lazy, so it is only created when the scheduler first calls get() on
 * it.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import com.meltarix.portal.android.lib.util.TimeProvider;
import com.meltarix.portal.android.mail.tracking2.internal.scheduler.Scheduler;
import com.meltarix.portal.android.mail.tracking2.internal.sender.Sender;
import com.meltarix.portal.android.mail.tracking2.internal.storage.EventStorage;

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
public final class Tracking2InjectionModule_ProvideSchedulerFactory implements Factory<Scheduler> {
  private final Tracking2InjectionModule module;

  private final Provider<Sender> senderProvider;

  /**
   * Kept as a raw Provider and not resolved in get(), because it is handed on as a Lazy rather
   * than as an instance.
   */
  private final Provider<EventStorage> eventStorageProvider;

  private final Provider<TimeProvider> timeProvider;

  public Tracking2InjectionModule_ProvideSchedulerFactory(Tracking2InjectionModule module,
      Provider<Sender> senderProvider, Provider<EventStorage> eventStorageProvider,
      Provider<TimeProvider> timeProvider) {
    this.module = module;
    this.senderProvider = senderProvider;
    this.eventStorageProvider = eventStorageProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public Scheduler get() {
    // DoubleCheck.lazy builds a new Lazy on every get(); that Lazy calls eventStorageProvider at
    // most once and then returns the cached value, so one scheduler always sees the same
    // EventStorage.
    return provideScheduler(module, senderProvider.get(), DoubleCheck.lazy(eventStorageProvider), timeProvider.get());
  }

  public static Tracking2InjectionModule_ProvideSchedulerFactory create(
      Tracking2InjectionModule module, Provider<Sender> senderProvider,
      Provider<EventStorage> eventStorageProvider, Provider<TimeProvider> timeProvider) {
    return new Tracking2InjectionModule_ProvideSchedulerFactory(module, senderProvider, eventStorageProvider, timeProvider);
  }

  public static Scheduler provideScheduler(Tracking2InjectionModule instance, Sender sender,
      Lazy<EventStorage> eventStorage, TimeProvider timeProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideScheduler(sender, eventStorage, timeProvider));
  }
}
