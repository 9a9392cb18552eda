/*
 * Builds a TrackingDao from the track-and-trace database. get() first obtains a
 * TrackAndTraceDatabase from dbProvider, then calls the static provideTrackingDao, where the
 * module creates the DAO from it and a null result raises a NullPointerException. The database is
 * fetched again on every get(), and no DAO is cached in this class.
 */
package com.meltarix.portal.android.mail.trackandtrace.di;

import com.meltarix.portal.android.mail.trackandtrace.database.TrackAndTraceDatabase;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.TrackingDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.meltarix.portal.android.mail.trackandtrace.di.TrackAndTraceScope")
@QualifierMetadata
@DaggerGenerated
public final class TrackAndTraceInjectionModule_ProvideTrackingDaoFactory implements Factory<TrackingDao> {
  private final TrackAndTraceInjectionModule module;

  /**
   * Held as a provider so the database is resolved at each get() call, not when this factory is
   * constructed.
   */
  private final Provider<TrackAndTraceDatabase> dbProvider;

  public TrackAndTraceInjectionModule_ProvideTrackingDaoFactory(
      TrackAndTraceInjectionModule module, Provider<TrackAndTraceDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public TrackingDao get() {
    return provideTrackingDao(module, dbProvider.get());
  }

  public static TrackAndTraceInjectionModule_ProvideTrackingDaoFactory create(
      TrackAndTraceInjectionModule module, Provider<TrackAndTraceDatabase> dbProvider) {
    return new TrackAndTraceInjectionModule_ProvideTrackingDaoFactory(module, dbProvider);
  }

  public static TrackingDao provideTrackingDao(TrackAndTraceInjectionModule instance,
      TrackAndTraceDatabase db) {
    // Static, so a DAO can be built from a module and a database already in hand without creating
    // a factory.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackingDao(db));
  }
}
