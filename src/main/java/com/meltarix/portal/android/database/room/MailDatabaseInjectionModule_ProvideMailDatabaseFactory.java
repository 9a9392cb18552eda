/*
 * Wraps the module's provideMailDatabase as a factory: get() resolves the context through its
 * provider and then asks the module, which builds a new MailDatabase on each call. The component
 * carries out the Singleton scope recorded on the class by wrapping this factory in DoubleCheck,
 * so only one database is built.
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
public final class MailDatabaseInjectionModule_ProvideMailDatabaseFactory implements Factory<MailDatabase> {
  private final MailDatabaseInjectionModule module;

  private final Provider<Context> contextProvider;

  public MailDatabaseInjectionModule_ProvideMailDatabaseFactory(MailDatabaseInjectionModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MailDatabase get() {
    return provideMailDatabase(module, contextProvider.get());
  }

  public static MailDatabaseInjectionModule_ProvideMailDatabaseFactory create(
      MailDatabaseInjectionModule module, Provider<Context> contextProvider) {
    return new MailDatabaseInjectionModule_ProvideMailDatabaseFactory(module, contextProvider);
  }

  public static MailDatabase provideMailDatabase(MailDatabaseInjectionModule instance,
      Context context) {
    // A null result from the module throws NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideMailDatabase(context));
  }
}
