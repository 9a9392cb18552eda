/*
 * Builds AutobackupConfig for Dagger. It holds a Context provider and a DeveloperPreferences
 * provider, and each get() takes one value from both and constructs a new config through
 * newInstance. The static create() wraps given providers in a factory, and newInstance() builds
 * the config directly.
 */
package com.meltarix.portal.android.onlinestorage.config;

import android.content.Context;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;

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
public final class AutobackupConfig_Factory implements Factory<AutobackupConfig> {
  private final Provider<Context> contextProvider;

  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  public AutobackupConfig_Factory(Provider<Context> contextProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
  }

  @Override
  public AutobackupConfig get() {
    // Every call makes a new AutobackupConfig. Its video setting still comes from the shared
    // preference file, so all instances agree on it.
    return newInstance(contextProvider.get(), developerPreferencesProvider.get());
  }

  public static AutobackupConfig_Factory create(Provider<Context> contextProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider) {
    return new AutobackupConfig_Factory(contextProvider, developerPreferencesProvider);
  }

  // The Context serves only to open the preference file in the constructor.
  public static AutobackupConfig newInstance(Context context,
      DeveloperPreferences developerPreferences) {
    return new AutobackupConfig(context, developerPreferences);
  }
}
