/*
 * Hands the mail database to the injection graph: get() passes the held ApplicationModule to the
 * static provide method, which calls the module and rejects null. The empty scope metadata marks
 * the binding as unscoped, and this class keeps no instance, so each get() asks the module again.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.database.room.MailDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ApplicationModule_ProvideRoomMailDatabaseFactory implements Factory<MailDatabase> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRoomMailDatabaseFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public MailDatabase get() {
    return provideRoomMailDatabase(module);
  }

  public static ApplicationModule_ProvideRoomMailDatabaseFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideRoomMailDatabaseFactory(module);
  }

  public static MailDatabase provideRoomMailDatabase(ApplicationModule instance) {
    // A null from the module throws NullPointerException here, instead of surfacing later where
    // the database is used.
    return Preconditions.checkNotNullFromProvides(instance.provideRoomMailDatabase());
  }
}
