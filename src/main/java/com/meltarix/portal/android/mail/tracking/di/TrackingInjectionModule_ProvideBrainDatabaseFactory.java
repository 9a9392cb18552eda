/*
 * Supplies the brain database by asking the module to open it with the context from
 * contextProvider. The factory itself caches nothing. The component wraps it in DoubleCheck, so
 * the module's provideBrainDatabase runs once per component.
 */
package com.meltarix.portal.android.mail.tracking.di;

import android.content.Context;

import com.meltarix.portal.android.mail.tracking.brain.BrainDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Opens the brain event database; the component keeps one per scope.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.meltarix.portal.android.mail.tracking.TrackingScope")
public final class TrackingInjectionModule_ProvideBrainDatabaseFactory implements Factory<BrainDatabase> {
  private final TrackingInjectionModule module;

  private final Provider<Context> contextProvider;

  public TrackingInjectionModule_ProvideBrainDatabaseFactory(TrackingInjectionModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BrainDatabase get() {
    // The context is read from its provider only when get is called, that is, when a database is
    // actually needed.
    return provideBrainDatabase(module, contextProvider.get());
  }

  public static TrackingInjectionModule_ProvideBrainDatabaseFactory create(TrackingInjectionModule module, Provider<Context> contextProvider) {
    return new TrackingInjectionModule_ProvideBrainDatabaseFactory(module, contextProvider);
  }

  public static BrainDatabase provideBrainDatabase(TrackingInjectionModule instance, Context context) {
    // A null from the module fails here with a NullPointerException instead of reaching the DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideBrainDatabase(context));
  }
}
