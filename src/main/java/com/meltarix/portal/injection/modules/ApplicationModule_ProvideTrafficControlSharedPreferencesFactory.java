/*
 * Provides the SharedPreferences that ApplicationModule builds for traffic control, resolving a
 * Context first and passing it to the module. Each get() pulls a Context from contextProvider and
 * calls the module again, and nothing is cached here. The empty qualifier and scope metadata
 * record this as an unqualified, unscoped SharedPreferences binding.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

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
public final class ApplicationModule_ProvideTrafficControlSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideTrafficControlSharedPreferencesFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is resolved at call time, not at construction, so building the factory does not
    // need the Context binding to be ready.
    return provideTrafficControlSharedPreferences(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideTrafficControlSharedPreferencesFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideTrafficControlSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideTrafficControlSharedPreferences(ApplicationModule instance,
      Context context) {
    // A null return from the module throws NullPointerException rather than injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideTrafficControlSharedPreferences(context));
  }
}
