/*
 * Dagger factory that builds a TrafficControlConfigBlock from the injected SharedPreferences.
 * get() pulls the preferences from the provider on each call and returns a new block every time.
 * newInstance serves callers that already hold the preferences.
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
public final class TrafficControlConfigBlock_Factory implements Factory<TrafficControlConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public TrafficControlConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TrafficControlConfigBlock get() {
    // The provider is queried only here, each time a block is built, not when the factory itself
    // is built.
    return newInstance(preferencesProvider.get());
  }

  public static TrafficControlConfigBlock_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new TrafficControlConfigBlock_Factory(preferencesProvider);
  }

  public static TrafficControlConfigBlock newInstance(SharedPreferences preferences) {
    return new TrafficControlConfigBlock(preferences);
  }
}
