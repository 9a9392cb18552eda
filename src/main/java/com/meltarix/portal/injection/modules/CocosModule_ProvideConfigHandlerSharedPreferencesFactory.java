/*
 * Supplies the config handler's SharedPreferences: get() resolves a Context and passes it, with
 * the CocosModule, to the static helper, which calls the module function and checks the result for
 * null. The scope metadata records the Singleton scope, and the qualifier metadata records the
 * Named qualifier from the module function. This class itself keeps no instance, so calling get()
 * directly runs the module function each time.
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

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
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
public final class CocosModule_ProvideConfigHandlerSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final CocosModule module;

  private final Provider<Context> contextProvider;

  public CocosModule_ProvideConfigHandlerSharedPreferencesFactory(CocosModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideConfigHandlerSharedPreferences(module, contextProvider.get());
  }

  public static CocosModule_ProvideConfigHandlerSharedPreferencesFactory create(CocosModule module,
      Provider<Context> contextProvider) {
    return new CocosModule_ProvideConfigHandlerSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideConfigHandlerSharedPreferences(CocosModule instance,
      Context context) {
    // The module function opens the file named by CONFIG_HANDLER_PREFERENCES with MODE_PRIVATE.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigHandlerSharedPreferences(context));
  }
}
