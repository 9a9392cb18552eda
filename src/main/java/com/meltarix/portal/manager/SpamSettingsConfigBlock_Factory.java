/*
 * Builds SpamSettingsConfigBlock for Dagger's graph from a provider of shared preferences. Each
 * get resolves the provider and constructs a new block. create offers wiring by provider, and
 * newInstance builds a block from a ready instance.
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
public final class SpamSettingsConfigBlock_Factory implements Factory<SpamSettingsConfigBlock> {
  // Not resolved until get, so building the factory touches no preferences.
  private final Provider<SharedPreferences> preferencesProvider;

  public SpamSettingsConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SpamSettingsConfigBlock get() {
    return newInstance(preferencesProvider.get());
  }

  public static SpamSettingsConfigBlock_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new SpamSettingsConfigBlock_Factory(preferencesProvider);
  }

  // The block writes these preferences in update and reads its switch from them.
  public static SpamSettingsConfigBlock newInstance(SharedPreferences preferences) {
    return new SpamSettingsConfigBlock(preferences);
  }
}
