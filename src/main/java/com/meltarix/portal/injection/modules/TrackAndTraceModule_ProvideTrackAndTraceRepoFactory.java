/*
 * Provides TrackAndTraceRepo from TrackAndTraceModule and takes no dependencies besides the
 * module. get routes through the static provideTrackAndTraceRepo, which calls the module and
 * rejects null.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The dagger.Reusable scope metadata lets a component reuse a repo it has already built but does
 * not promise a single instance. This class itself returns whatever each module call yields.
 */
@DaggerGenerated
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
public final class TrackAndTraceModule_ProvideTrackAndTraceRepoFactory implements Factory<TrackAndTraceRepo> {
  private final TrackAndTraceModule module;

  public TrackAndTraceModule_ProvideTrackAndTraceRepoFactory(TrackAndTraceModule module) {
    this.module = module;
  }

  @Override
  public TrackAndTraceRepo get() {
    return provideTrackAndTraceRepo(module);
  }

  public static TrackAndTraceModule_ProvideTrackAndTraceRepoFactory create(
      TrackAndTraceModule module) {
    return new TrackAndTraceModule_ProvideTrackAndTraceRepoFactory(module);
  }

  public static TrackAndTraceRepo provideTrackAndTraceRepo(TrackAndTraceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTrackAndTraceRepo());
  }
}
