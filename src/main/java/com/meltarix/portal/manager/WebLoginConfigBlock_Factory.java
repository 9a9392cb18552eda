/*
 * Dagger factory for WebLoginConfigBlock. Each get() asks the provider for SharedPreferences and
 * wraps them in a new block, so all blocks over the same preferences read the same enabled flag.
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
public final class WebLoginConfigBlock_Factory implements Factory<WebLoginConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public WebLoginConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public WebLoginConfigBlock get() {
    return newInstance(preferencesProvider.get());
  }

  public static WebLoginConfigBlock_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new WebLoginConfigBlock_Factory(preferencesProvider);
  }

  // Lets callers that already hold the preferences build a block without going through a provider.
  public static WebLoginConfigBlock newInstance(SharedPreferences preferences) {
    return new WebLoginConfigBlock(preferences);
  }
}
