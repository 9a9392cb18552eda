/*
 * Builds the GenericOrderShipmentCrossRefDao for the track-and-trace database. get() first obtains
 * the database from dbProvider, then calls the static provideGenericOrderShipmentCrossRefDao,
 * which asks the module for the DAO and throws a NullPointerException if the module returns null.
 * The database is requested on every get(), and this class keeps no DAO, so repeated calls go
 * through the provider and the module each time.
 */
package com.meltarix.portal.android.mail.trackandtrace.di;

import com.meltarix.portal.android.mail.trackandtrace.database.TrackAndTraceDatabase;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderShipmentCrossRefDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.meltarix.portal.android.mail.trackandtrace.di.TrackAndTraceScope")
@QualifierMetadata
@DaggerGenerated
public final class TrackAndTraceInjectionModule_ProvideGenericOrderShipmentCrossRefDaoFactory implements Factory<GenericOrderShipmentCrossRefDao> {
  private final TrackAndTraceInjectionModule module;

  private final Provider<TrackAndTraceDatabase> dbProvider;

  public TrackAndTraceInjectionModule_ProvideGenericOrderShipmentCrossRefDaoFactory(
      TrackAndTraceInjectionModule module, Provider<TrackAndTraceDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public GenericOrderShipmentCrossRefDao get() {
    // The database lookup runs first; if dbProvider throws, the module's DAO method is never
    // called.
    return provideGenericOrderShipmentCrossRefDao(module, dbProvider.get());
  }

  public static TrackAndTraceInjectionModule_ProvideGenericOrderShipmentCrossRefDaoFactory create(
      TrackAndTraceInjectionModule module, Provider<TrackAndTraceDatabase> dbProvider) {
    return new TrackAndTraceInjectionModule_ProvideGenericOrderShipmentCrossRefDaoFactory(module, dbProvider);
  }

  public static GenericOrderShipmentCrossRefDao provideGenericOrderShipmentCrossRefDao(
      TrackAndTraceInjectionModule instance, TrackAndTraceDatabase db) {
    // A null DAO from the module is turned into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideGenericOrderShipmentCrossRefDao(db));
  }
}
