/*
 * Supplies AnalyticsConfigBlock for dependency injection from a single provider of
 * SharedPreferences. Each get() call asks the provider again and wraps the result in a new block,
 * so blocks built this way share state only through the preferences the provider hands out.
 * newInstance does the same construction from a preferences object the caller already holds.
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
public final class AnalyticsConfigBlock_Factory implements Factory<AnalyticsConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public AnalyticsConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AnalyticsConfigBlock get() {
    return newInstance(preferencesProvider.get());
  }

  public static AnalyticsConfigBlock_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new AnalyticsConfigBlock_Factory(preferencesProvider);
  }

  public static AnalyticsConfigBlock newInstance(SharedPreferences preferences) {
    return new AnalyticsConfigBlock(preferences);
  }
}
