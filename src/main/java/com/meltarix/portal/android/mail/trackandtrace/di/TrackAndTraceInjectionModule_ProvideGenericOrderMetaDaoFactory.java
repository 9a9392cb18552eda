/*
 * Builds a GenericOrderMetaDao from the track-and-trace database. get() takes a
 * TrackAndTraceDatabase from dbProvider and passes it, with the module, to the static
 * provideGenericOrderMetaDao, where the module creates the DAO and a null result raises a
 * NullPointerException. Nothing is cached in this class, so every get() fetches the database again
 * and asks the module for a DAO again.
 */
package com.meltarix.portal.android.mail.trackandtrace.di;

import com.meltarix.portal.android.mail.trackandtrace.database.TrackAndTraceDatabase;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderMetaDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.meltarix.portal.android.mail.trackandtrace.di.TrackAndTraceScope")
@QualifierMetadata
@DaggerGenerated
public final class TrackAndTraceInjectionModule_ProvideGenericOrderMetaDaoFactory implements Factory<GenericOrderMetaDao> {
  private final TrackAndTraceInjectionModule module;

  /**
   * Kept as a provider rather than a database so the lookup happens per get() call, not when the
   * factory is built.
   */
  private final Provider<TrackAndTraceDatabase> dbProvider;

  public TrackAndTraceInjectionModule_ProvideGenericOrderMetaDaoFactory(
      TrackAndTraceInjectionModule module, Provider<TrackAndTraceDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public GenericOrderMetaDao get() {
    return provideGenericOrderMetaDao(module, dbProvider.get());
  }

  public static TrackAndTraceInjectionModule_ProvideGenericOrderMetaDaoFactory create(
      TrackAndTraceInjectionModule module, Provider<TrackAndTraceDatabase> dbProvider) {
    return new TrackAndTraceInjectionModule_ProvideGenericOrderMetaDaoFactory(module, dbProvider);
  }

  public static GenericOrderMetaDao provideGenericOrderMetaDao(
      TrackAndTraceInjectionModule instance, TrackAndTraceDatabase db) {
    // Rejects a null DAO with a NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideGenericOrderMetaDao(db));
  }
}
