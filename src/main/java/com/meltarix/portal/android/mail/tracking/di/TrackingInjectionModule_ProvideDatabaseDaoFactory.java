/*
 * Gets the brain event DAO from the module for a given database. The database is read from
 * dbProvider only when get is called. The component caches both that database and this DAO with
 * DoubleCheck, so each is created once per component.
 */
package com.meltarix.portal.android.mail.tracking.di;

import com.meltarix.portal.android.mail.tracking.brain.BrainDatabase;
import com.meltarix.portal.android.mail.tracking.brain.BrainTrackingEventDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Reads the DAO off the scoped brain database.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.meltarix.portal.android.mail.tracking.TrackingScope")
public final class TrackingInjectionModule_ProvideDatabaseDaoFactory implements Factory<BrainTrackingEventDao> {
  private final TrackingInjectionModule module;

  private final Provider<BrainDatabase> dbProvider;

  public TrackingInjectionModule_ProvideDatabaseDaoFactory(TrackingInjectionModule module, Provider<BrainDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public BrainTrackingEventDao get() {
    return provideDatabaseDao(module, dbProvider.get());
  }

  public static TrackingInjectionModule_ProvideDatabaseDaoFactory create(TrackingInjectionModule module, Provider<BrainDatabase> dbProvider) {
    return new TrackingInjectionModule_ProvideDatabaseDaoFactory(module, dbProvider);
  }

  public static BrainTrackingEventDao provideDatabaseDao(TrackingInjectionModule instance, BrainDatabase db) {
    // A null from the module throws a NullPointerException here, before any caller can use the
    // DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabaseDao(db));
  }
}
