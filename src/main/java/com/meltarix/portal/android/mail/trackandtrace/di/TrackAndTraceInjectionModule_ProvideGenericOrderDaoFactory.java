/*
 * Builds a GenericOrderDao for the track-and-trace database. get() resolves the database through
 * dbProvider and passes it with the module to the static provideGenericOrderDao, which calls the
 * module's provideGenericOrderDao and throws a NullPointerException on a null result. The scope
 * metadata names TrackAndTraceScope, yet this class holds no DAO of its own, so each get() repeats
 * both steps.
 */
package com.meltarix.portal.android.mail.trackandtrace.di;

import com.meltarix.portal.android.mail.trackandtrace.database.TrackAndTraceDatabase;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.meltarix.portal.android.mail.trackandtrace.di.TrackAndTraceScope")
@QualifierMetadata
@DaggerGenerated
public final class TrackAndTraceInjectionModule_ProvideGenericOrderDaoFactory implements Factory<GenericOrderDao> {
  private final TrackAndTraceInjectionModule module;

  private final Provider<TrackAndTraceDatabase> dbProvider;

  public TrackAndTraceInjectionModule_ProvideGenericOrderDaoFactory(
      TrackAndTraceInjectionModule module, Provider<TrackAndTraceDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public GenericOrderDao get() {
    // The database is obtained before the module runs, so a failure inside dbProvider ends the
    // call before provideGenericOrderDao is reached.
    return provideGenericOrderDao(module, dbProvider.get());
  }

  public static TrackAndTraceInjectionModule_ProvideGenericOrderDaoFactory create(
      TrackAndTraceInjectionModule module, Provider<TrackAndTraceDatabase> dbProvider) {
    return new TrackAndTraceInjectionModule_ProvideGenericOrderDaoFactory(module, dbProvider);
  }

  public static GenericOrderDao provideGenericOrderDao(TrackAndTraceInjectionModule instance,
      TrackAndTraceDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideGenericOrderDao(db));
  }
}
