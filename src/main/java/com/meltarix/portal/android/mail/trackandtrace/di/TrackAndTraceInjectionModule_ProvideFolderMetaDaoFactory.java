/*
 * Builds a FolderMetaDao from the track-and-trace database. get() first pulls a
 * TrackAndTraceDatabase from dbProvider, then hands the module and that database to the static
 * provideFolderMetaDao, which calls the module method and throws a NullPointerException if it
 * returns null. The database is fetched on every get(), so whether dbProvider reuses or rebuilds
 * it decides which database each DAO is bound to.
 */
package com.meltarix.portal.android.mail.trackandtrace.di;

import com.meltarix.portal.android.mail.trackandtrace.database.TrackAndTraceDatabase;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.FolderMetaDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.meltarix.portal.android.mail.trackandtrace.di.TrackAndTraceScope")
@QualifierMetadata
@DaggerGenerated
public final class TrackAndTraceInjectionModule_ProvideFolderMetaDaoFactory implements Factory<FolderMetaDao> {
  private final TrackAndTraceInjectionModule module;

  /**
   * Read only inside get(), not in the constructor, so creating this factory never resolves a
   * database.
   */
  private final Provider<TrackAndTraceDatabase> dbProvider;

  public TrackAndTraceInjectionModule_ProvideFolderMetaDaoFactory(
      TrackAndTraceInjectionModule module, Provider<TrackAndTraceDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public FolderMetaDao get() {
    return provideFolderMetaDao(module, dbProvider.get());
  }

  public static TrackAndTraceInjectionModule_ProvideFolderMetaDaoFactory create(
      TrackAndTraceInjectionModule module, Provider<TrackAndTraceDatabase> dbProvider) {
    return new TrackAndTraceInjectionModule_ProvideFolderMetaDaoFactory(module, dbProvider);
  }

  public static FolderMetaDao provideFolderMetaDao(TrackAndTraceInjectionModule instance,
      TrackAndTraceDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideFolderMetaDao(db));
  }
}
