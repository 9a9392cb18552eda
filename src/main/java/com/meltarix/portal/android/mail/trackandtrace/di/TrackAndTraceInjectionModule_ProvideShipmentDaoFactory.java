/*
 * Builds a ShipmentDao from the track-and-trace database. get() pulls a TrackAndTraceDatabase from
 * dbProvider and hands it, with the module, to the static provideShipmentDao, which asks the
 * module for the DAO and throws a NullPointerException on a null result. Because the database is
 * fetched on each get(), whatever dbProvider returns at that moment is the database the new DAO
 * uses.
 */
package com.meltarix.portal.android.mail.trackandtrace.di;

import com.meltarix.portal.android.mail.trackandtrace.database.TrackAndTraceDatabase;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.ShipmentDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.meltarix.portal.android.mail.trackandtrace.di.TrackAndTraceScope")
@QualifierMetadata
@DaggerGenerated
public final class TrackAndTraceInjectionModule_ProvideShipmentDaoFactory implements Factory<ShipmentDao> {
  private final TrackAndTraceInjectionModule module;

  /**
   * Read only inside get(), so building this factory does not touch the database.
   */
  private final Provider<TrackAndTraceDatabase> dbProvider;

  public TrackAndTraceInjectionModule_ProvideShipmentDaoFactory(
      TrackAndTraceInjectionModule module, Provider<TrackAndTraceDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ShipmentDao get() {
    return provideShipmentDao(module, dbProvider.get());
  }

  public static TrackAndTraceInjectionModule_ProvideShipmentDaoFactory create(
      TrackAndTraceInjectionModule module, Provider<TrackAndTraceDatabase> dbProvider) {
    return new TrackAndTraceInjectionModule_ProvideShipmentDaoFactory(module, dbProvider);
  }

  public static ShipmentDao provideShipmentDao(TrackAndTraceInjectionModule instance,
      TrackAndTraceDatabase db) {
    // The null check makes a null DAO fail here instead of surfacing later in a caller.
    return Preconditions.checkNotNullFromProvides(instance.provideShipmentDao(db));
  }
}
