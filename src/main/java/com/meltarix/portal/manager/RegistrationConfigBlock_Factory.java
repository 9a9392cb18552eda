/*
 * Builds RegistrationConfigBlock for Dagger's graph from providers of shared preferences and a
 * Context. get resolves both and constructs a new block on every call. create wraps the providers,
 * and newInstance builds a block from ready values.
 */
package com.meltarix.portal.manager;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class RegistrationConfigBlock_Factory implements Factory<RegistrationConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  // The block needs this Context to read the bundled registration address when none is stored.
  private final Provider<Context> contextProvider;

  public RegistrationConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<Context> contextProvider) {
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RegistrationConfigBlock get() {
    // Both providers are asked in constructor order, preferences first, before the block exists.
    return newInstance(preferencesProvider.get(), contextProvider.get());
  }

  public static RegistrationConfigBlock_Factory create(
      Provider<SharedPreferences> preferencesProvider, Provider<Context> contextProvider) {
    return new RegistrationConfigBlock_Factory(preferencesProvider, contextProvider);
  }

  public static RegistrationConfigBlock newInstance(SharedPreferences preferences,
      Context context) {
    return new RegistrationConfigBlock(preferences, context);
  }
}
