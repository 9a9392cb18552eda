/*
 * Supplies a SharedPreferences object, built by CocosModule.provideTimeoutSharedPreferences from
 * an injected Context. Each get() resolves the Context from its provider and passes it with the
 * stored module to the static helper, which calls the module and rejects a null result.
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

/**
 * Records that the binding is Singleton-scoped and carries a Named qualifier; this class itself
 * keeps no instance, so reuse of one SharedPreferences must come from whatever holds the factory.
 */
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
public final class CocosModule_ProvideTimeoutSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final CocosModule module;

  // The Context is resolved only inside get(), not when the factory is constructed.
  private final Provider<Context> contextProvider;

  public CocosModule_ProvideTimeoutSharedPreferencesFactory(CocosModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  // Without outside caching, each call resolves the Context again and calls
  // provideTimeoutSharedPreferences again.
  @Override
  public SharedPreferences get() {
    return provideTimeoutSharedPreferences(module, contextProvider.get());
  }

  public static CocosModule_ProvideTimeoutSharedPreferencesFactory create(CocosModule module,
      Provider<Context> contextProvider) {
    return new CocosModule_ProvideTimeoutSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideTimeoutSharedPreferences(CocosModule instance,
      Context context) {
    // A null returned by the module makes checkNotNullFromProvides throw a NullPointerException
    // rather than handing null to consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideTimeoutSharedPreferences(context));
  }
}
