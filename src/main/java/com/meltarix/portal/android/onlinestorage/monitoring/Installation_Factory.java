/*
 * Dagger Factory that builds an Installation from the app settings preferences: get asks the
 * stored provider for an AppSettingsPreferences and hands it to newInstance, which calls the
 * constructor. Each get call makes a new Installation, and nothing is cached here.
 */
package com.meltarix.portal.android.onlinestorage.monitoring;

import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;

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
public final class Installation_Factory implements Factory<Installation> {
  // The provider is kept rather than its value, so the preferences are looked up on every get
  // call, not when the factory is made.
  private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  public Installation_Factory(Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
  }

  @Override
  public Installation get() {
    return newInstance(appSettingsPreferencesProvider.get());
  }

  public static Installation_Factory create(
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    return new Installation_Factory(appSettingsPreferencesProvider);
  }

  // Static, so a component that already holds the preferences can build an Installation without a
  // Provider.
  public static Installation newInstance(AppSettingsPreferences appSettingsPreferences) {
    return new Installation(appSettingsPreferences);
  }
}
