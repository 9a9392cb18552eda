/*
 * Supplies the InboxAdRoomDatabase built by the no-argument
 * ApplicationModule.provideInboxAdRoomDatabase. The factory stores only the module, so every get()
 * invokes the module method anew. Whether that yields one shared database or a fresh one is up to
 * the module and to how this factory is wrapped.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;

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
public final class ApplicationModule_ProvideInboxAdRoomDatabaseFactory implements Factory<InboxAdRoomDatabase> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideInboxAdRoomDatabaseFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public InboxAdRoomDatabase get() {
    return provideInboxAdRoomDatabase(module);
  }

  public static ApplicationModule_ProvideInboxAdRoomDatabaseFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideInboxAdRoomDatabaseFactory(module);
  }

  public static InboxAdRoomDatabase provideInboxAdRoomDatabase(ApplicationModule instance) {
    // A null database from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideInboxAdRoomDatabase());
  }
}
