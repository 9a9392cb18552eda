/*
 * Supplies the background CoroutineDispatcher held by TrackAndTraceInjectionModule. get() passes
 * the stored module to the static provideBackgroundDispatcher, which calls the module method and
 * throws a NullPointerException if it returns null. The scope metadata records TrackAndTraceScope,
 * but this class keeps no cached dispatcher, so every get() asks the module again.
 */
package com.meltarix.portal.android.mail.trackandtrace.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("com.meltarix.portal.android.mail.trackandtrace.di.TrackAndTraceScope")
@QualifierMetadata
@DaggerGenerated
public final class TrackAndTraceInjectionModule_ProvideBackgroundDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final TrackAndTraceInjectionModule module;

  public TrackAndTraceInjectionModule_ProvideBackgroundDispatcherFactory(TrackAndTraceInjectionModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideBackgroundDispatcher(module);
  }

  public static TrackAndTraceInjectionModule_ProvideBackgroundDispatcherFactory create(
      TrackAndTraceInjectionModule module) {
    return new TrackAndTraceInjectionModule_ProvideBackgroundDispatcherFactory(module);
  }

  public static CoroutineDispatcher provideBackgroundDispatcher(TrackAndTraceInjectionModule instance) {
    // A null dispatcher from the module fails here with a NullPointerException rather than
    // reaching whoever asked for it.
    return Preconditions.checkNotNullFromProvides(instance.provideBackgroundDispatcher());
  }
}
