/*
 * Builds SmartInboxConfigBlock for Dagger's graph. get resolves shared preferences from its
 * provider and constructs a new block on every call. create wraps a provider, and newInstance
 * builds a block from preferences already in hand.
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
public final class SmartInboxConfigBlock_Factory implements Factory<SmartInboxConfigBlock> {
  // Asked again on every get, so whether blocks share one preferences instance depends on the
  // binding.
  private final Provider<SharedPreferences> preferencesProvider;

  public SmartInboxConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SmartInboxConfigBlock get() {
    return newInstance(preferencesProvider.get());
  }

  public static SmartInboxConfigBlock_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new SmartInboxConfigBlock_Factory(preferencesProvider);
  }

  public static SmartInboxConfigBlock newInstance(SharedPreferences preferences) {
    return new SmartInboxConfigBlock(preferences);
  }
}
