/*
 * Supplies ReachTracker from TrackerModule, with the module as its only input. get forwards to the
 * static provideReachTracker, which calls the module and throws a NullPointerException on a null
 * result.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.tracking.ReachTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded here. Because get calls the module every time, the
 * one-instance rule depends on the component that holds this factory.
 */
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
public final class TrackerModule_ProvideReachTrackerFactory implements Factory<ReachTracker> {
  private final TrackerModule module;

  public TrackerModule_ProvideReachTrackerFactory(TrackerModule module) {
    this.module = module;
  }

  @Override
  public ReachTracker get() {
    return provideReachTracker(module);
  }

  public static TrackerModule_ProvideReachTrackerFactory create(TrackerModule module) {
    return new TrackerModule_ProvideReachTrackerFactory(module);
  }

  public static ReachTracker provideReachTracker(TrackerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideReachTracker());
  }
}
