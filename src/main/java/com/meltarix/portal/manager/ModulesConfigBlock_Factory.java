/*
 * Hands out ModulesConfigBlock instances for injection. It keeps a SharedPreferences provider, and
 * each get() builds a new block around whatever that provider returns at that moment. create and
 * newInstance are static shortcuts taking a provider or ready preferences.
 */
package com.meltarix.portal.manager;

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
public final class ModulesConfigBlock_Factory implements Factory<ModulesConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public ModulesConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ModulesConfigBlock get() {
    // The preferences are fetched eagerly here, when the block is built.
    return newInstance(preferencesProvider.get());
  }

  public static ModulesConfigBlock_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new ModulesConfigBlock_Factory(preferencesProvider);
  }

  public static ModulesConfigBlock newInstance(SharedPreferences preferences) {
    return new ModulesConfigBlock(preferences);
  }
}
