/*
 * Supplies the Android Context from TrackAndTraceInjectionModule. get() forwards the stored module
 * to the static provideContext, which calls the module's provideContext and throws a
 * NullPointerException on a null result. The dagger.Reusable scope metadata allows a returned
 * Context to be reused, but nothing in this class caches it.
 */
package com.meltarix.portal.android.mail.trackandtrace.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class TrackAndTraceInjectionModule_ProvideContextFactory implements Factory<Context> {
  private final TrackAndTraceInjectionModule module;

  public TrackAndTraceInjectionModule_ProvideContextFactory(TrackAndTraceInjectionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static TrackAndTraceInjectionModule_ProvideContextFactory create(
      TrackAndTraceInjectionModule module) {
    return new TrackAndTraceInjectionModule_ProvideContextFactory(module);
  }

  public static Context provideContext(TrackAndTraceInjectionModule instance) {
    // A null Context stops here, before any consumer of this factory receives it.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
