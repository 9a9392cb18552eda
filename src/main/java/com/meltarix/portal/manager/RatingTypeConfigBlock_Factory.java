/*
 * Builds RatingTypeConfigBlock for Dagger's graph. get pulls the shared preferences from its
 * provider and wraps them in a new block on every call. create wraps a provider, and newInstance
 * builds a block from preferences already at hand.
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
public final class RatingTypeConfigBlock_Factory implements Factory<RatingTypeConfigBlock> {
  // Resolved at each get, not when the factory is created.
  private final Provider<SharedPreferences> preferencesProvider;

  public RatingTypeConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RatingTypeConfigBlock get() {
    return newInstance(preferencesProvider.get());
  }

  public static RatingTypeConfigBlock_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new RatingTypeConfigBlock_Factory(preferencesProvider);
  }

  // Bypasses the provider, so the caller chooses the preferences instance.
  public static RatingTypeConfigBlock newInstance(SharedPreferences preferences) {
    return new RatingTypeConfigBlock(preferences);
  }
}
