/*
 * Supplies a MailDatabase straight from TrackAndTraceInjectionModule with no further inputs. get()
 * calls the static provideMailDatabase, which invokes the module method and throws a
 * NullPointerException on null. The scope metadata is empty, so no scope is recorded, and each
 * get() reaches the module method again.
 */
package com.meltarix.portal.android.mail.trackandtrace.di;

import com.meltarix.portal.android.database.room.MailDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackAndTraceInjectionModule_ProvideMailDatabaseFactory implements Factory<MailDatabase> {
  private final TrackAndTraceInjectionModule module;

  public TrackAndTraceInjectionModule_ProvideMailDatabaseFactory(
      TrackAndTraceInjectionModule module) {
    this.module = module;
  }

  @Override
  public MailDatabase get() {
    return provideMailDatabase(module);
  }

  public static TrackAndTraceInjectionModule_ProvideMailDatabaseFactory create(
      TrackAndTraceInjectionModule module) {
    return new TrackAndTraceInjectionModule_ProvideMailDatabaseFactory(module);
  }

  /**
   * Static, so code holding only a module can obtain the database without building a factory.
   */
  public static MailDatabase provideMailDatabase(TrackAndTraceInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMailDatabase());
  }
}
