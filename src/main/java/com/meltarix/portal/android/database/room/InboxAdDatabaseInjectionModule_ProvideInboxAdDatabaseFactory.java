/*
 * Wraps the module's provideInboxAdDatabase as a factory: each get() takes the context from its
 * provider and asks the module for a new database. It caches nothing itself; the Singleton scope
 * recorded on the class takes effect only because the component wraps this factory in DoubleCheck.
 */
package com.meltarix.portal.android.database.room;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class InboxAdDatabaseInjectionModule_ProvideInboxAdDatabaseFactory implements Factory<InboxAdRoomDatabase> {
  private final InboxAdDatabaseInjectionModule module;

  private final Provider<Context> contextProvider;

  public InboxAdDatabaseInjectionModule_ProvideInboxAdDatabaseFactory(InboxAdDatabaseInjectionModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InboxAdRoomDatabase get() {
    return provideInboxAdDatabase(module, contextProvider.get());
  }

  public static InboxAdDatabaseInjectionModule_ProvideInboxAdDatabaseFactory create(
      InboxAdDatabaseInjectionModule module, Provider<Context> contextProvider) {
    return new InboxAdDatabaseInjectionModule_ProvideInboxAdDatabaseFactory(module, contextProvider);
  }

  public static InboxAdRoomDatabase provideInboxAdDatabase(InboxAdDatabaseInjectionModule instance,
      Context context) {
    // A null from the module throws NullPointerException here rather than reaching a caller; being
    // static, it also works without a factory instance.
    return Preconditions.checkNotNullFromProvides(instance.provideInboxAdDatabase(context));
  }
}
