/*
 * Hands out the ExecutorService that TrackAndTraceInjectionModule provides under a
 * javax.inject.Named qualifier, as the qualifier metadata records. get() delegates to the static
 * provideSingleThreadedExecutorService, which throws a NullPointerException if the module returns
 * null. No scope is recorded and nothing here caches, so each get() calls the module method again.
 */
package com.meltarix.portal.android.mail.trackandtrace.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.ExecutorService;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class TrackAndTraceInjectionModule_ProvideSingleThreadedExecutorServiceFactory implements Factory<ExecutorService> {
  private final TrackAndTraceInjectionModule module;

  public TrackAndTraceInjectionModule_ProvideSingleThreadedExecutorServiceFactory(
      TrackAndTraceInjectionModule module) {
    this.module = module;
  }

  @Override
  public ExecutorService get() {
    return provideSingleThreadedExecutorService(module);
  }

  public static TrackAndTraceInjectionModule_ProvideSingleThreadedExecutorServiceFactory create(
      TrackAndTraceInjectionModule module) {
    return new TrackAndTraceInjectionModule_ProvideSingleThreadedExecutorServiceFactory(module);
  }

  public static ExecutorService provideSingleThreadedExecutorService(
      TrackAndTraceInjectionModule instance) {
    // Whatever executor the module returns is passed on unchanged once it is known to be non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideSingleThreadedExecutorService());
  }
}
