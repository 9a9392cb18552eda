/*
 * Dagger factory for TrackerModule's Tracker binding. It has no dependencies of its own: the
 * module reaches the host's tracker through ComponentProvider when called. get() goes through the
 * static provideTrackerHelper, which throws NullPointerException on a null result; the recorded
 * Singleton scope is not applied here, so each get() builds a new Tracker.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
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
public final class TrackerModule_ProvideTrackerHelperFactory implements Factory<Tracker> {
  private final TrackerModule module;

  public TrackerModule_ProvideTrackerHelperFactory(TrackerModule module) {
    this.module = module;
  }

  @Override
  public Tracker get() {
    return provideTrackerHelper(module);
  }

  public static TrackerModule_ProvideTrackerHelperFactory create(TrackerModule module) {
    return new TrackerModule_ProvideTrackerHelperFactory(module);
  }

  public static Tracker provideTrackerHelper(TrackerModule instance) {
    // The host application component must exist before this runs.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackerHelper());
  }
}
