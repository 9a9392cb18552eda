/*
 * Supplies the Tracker binding from TrackerModule, next to the ReachTracker factory for the same
 * module. Each get calls provideTracker on the stored module through the static helper, which
 * refuses a null result.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
public final class TrackerModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final TrackerModule module;

  public TrackerModule_ProvideTrackerFactory(TrackerModule module) {
    this.module = module;
  }

  @Override
  public Tracker get() {
    return provideTracker(module);
  }

  public static TrackerModule_ProvideTrackerFactory create(TrackerModule module) {
    return new TrackerModule_ProvideTrackerFactory(module);
  }

  public static Tracker provideTracker(TrackerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTracker());
  }
}
