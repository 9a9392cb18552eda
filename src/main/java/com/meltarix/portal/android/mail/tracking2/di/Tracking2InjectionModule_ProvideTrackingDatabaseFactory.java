/*
 * Obtains the TrackingDatabase by resolving a Context and passing it to the module's
 * provideTrackingDatabase method; the result is null-checked before it is returned.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import android.content.Context;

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
public final class Tracking2InjectionModule_ProvideTrackingDatabaseFactory implements Factory<TrackingDatabase> {
  private final Tracking2InjectionModule module;

  private final Provider<Context> contextProvider;

  public Tracking2InjectionModule_ProvideTrackingDatabaseFactory(Tracking2InjectionModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TrackingDatabase get() {
    // The Context is resolved on each get() rather than stored, and no database is cached here, so
    // each call invokes the module method again; keeping a single database per scope is left to
    // the component that wraps this factory.
    return provideTrackingDatabase(module, contextProvider.get());
  }

  public static Tracking2InjectionModule_ProvideTrackingDatabaseFactory create(
      Tracking2InjectionModule module, Provider<Context> contextProvider) {
    return new Tracking2InjectionModule_ProvideTrackingDatabaseFactory(module, contextProvider);
  }

  public static TrackingDatabase provideTrackingDatabase(Tracking2InjectionModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideTrackingDatabase(context));
  }
}
