/*
 * Obtains the TrackingDao from a TrackingDatabase: get() resolves the database through its
 * provider and passes it to the module's provideTrackingDao, and the result is checked for null
 * before it is returned.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import com.meltarix.portal.android.mail.tracking2.internal.storage.TrackingDao;
import com.meltarix.portal.android.mail.tracking2.internal.storage.TrackingDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.meltarix.portal.android.mail.tracking2.Tracking2Scope")
@QualifierMetadata
@DaggerGenerated
public final class Tracking2InjectionModule_ProvideTrackingDaoFactory implements Factory<TrackingDao> {
  private final Tracking2InjectionModule module;

  /**
   * Resolved on each get(), so this factory holds no database reference between calls.
   */
  private final Provider<TrackingDatabase> dbProvider;

  public Tracking2InjectionModule_ProvideTrackingDaoFactory(Tracking2InjectionModule module,
      Provider<TrackingDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public TrackingDao get() {
    return provideTrackingDao(module, dbProvider.get());
  }

  public static Tracking2InjectionModule_ProvideTrackingDaoFactory create(
      Tracking2InjectionModule module, Provider<TrackingDatabase> dbProvider) {
    return new Tracking2InjectionModule_ProvideTrackingDaoFactory(module, dbProvider);
  }

  public static TrackingDao provideTrackingDao(Tracking2InjectionModule instance,
      TrackingDatabase db) {
    // A null DAO from the module throws NullPointerException here, before any storage code can
    // receive it.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackingDao(db));
  }
}
