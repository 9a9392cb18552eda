/*
 * Wraps the module's provideContext as an unscoped factory, so each get() calls the module again
 * and returns its application context rather than a cached one. The component creates this factory
 * once and passes it to both database factories.
 */
package com.meltarix.portal.android.database.room;

import android.content.Context;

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
    "deprecation"
})
public final class MailDatabaseInjectionModule_ProvideContextFactory implements Factory<Context> {
  private final MailDatabaseInjectionModule module;

  public MailDatabaseInjectionModule_ProvideContextFactory(MailDatabaseInjectionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static MailDatabaseInjectionModule_ProvideContextFactory create(
      MailDatabaseInjectionModule module) {
    return new MailDatabaseInjectionModule_ProvideContextFactory(module);
  }

  public static Context provideContext(MailDatabaseInjectionModule instance) {
    // Throws NullPointerException if the module returned null; the static form lets callers skip
    // the factory instance.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
