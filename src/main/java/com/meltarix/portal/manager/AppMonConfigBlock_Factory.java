/*
 * Supplies AppMonConfigBlock for dependency injection from one provider of SharedPreferences.
 * get() builds a new block on each call from whatever the provider returns at that time. The block
 * keeps its monitoring switch in those preferences, so two blocks over the same preferences read
 * the same value. newInstance skips the provider for callers that already hold the preferences.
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
public final class AppMonConfigBlock_Factory implements Factory<AppMonConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public AppMonConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AppMonConfigBlock get() {
    return newInstance(preferencesProvider.get());
  }

  public static AppMonConfigBlock_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new AppMonConfigBlock_Factory(preferencesProvider);
  }

  public static AppMonConfigBlock newInstance(SharedPreferences preferences) {
    return new AppMonConfigBlock(preferences);
  }
}
