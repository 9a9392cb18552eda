/*
 * Creates the TrackAndTraceDatabase that the DAO factories draw from. get() pulls a Context from
 * contextProvider and passes it with the module to the static provideTrackAndTraceDatabase, which
 * calls the module method and throws a NullPointerException on a null result. The scope metadata
 * names TrackAndTraceScope, though this class keeps no database itself, so each get() requests a
 * Context and calls the module again.
 */
package com.meltarix.portal.android.mail.trackandtrace.di;

import android.content.Context;

import com.meltarix.portal.android.mail.trackandtrace.database.TrackAndTraceDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.meltarix.portal.android.mail.trackandtrace.di.TrackAndTraceScope")
@QualifierMetadata
@DaggerGenerated
public final class TrackAndTraceInjectionModule_ProvideTrackAndTraceDatabaseFactory implements Factory<TrackAndTraceDatabase> {
  private final TrackAndTraceInjectionModule module;

  /**
   * Queried in get() rather than in the constructor, so no Context is needed until a database is
   * requested.
   */
  private final Provider<Context> contextProvider;

  public TrackAndTraceInjectionModule_ProvideTrackAndTraceDatabaseFactory(
      TrackAndTraceInjectionModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TrackAndTraceDatabase get() {
    return provideTrackAndTraceDatabase(module, contextProvider.get());
  }

  public static TrackAndTraceInjectionModule_ProvideTrackAndTraceDatabaseFactory create(
      TrackAndTraceInjectionModule module, Provider<Context> contextProvider) {
    return new TrackAndTraceInjectionModule_ProvideTrackAndTraceDatabaseFactory(module, contextProvider);
  }

  public static TrackAndTraceDatabase provideTrackAndTraceDatabase(
      TrackAndTraceInjectionModule instance, Context context) {
    // A null database from the module fails here, before any DAO could be built from it.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackAndTraceDatabase(context));
  }
}
