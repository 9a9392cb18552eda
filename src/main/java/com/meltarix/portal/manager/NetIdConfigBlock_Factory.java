/*
 * Creates NetIdConfigBlock objects on request from the dependency graph. get() fetches
 * SharedPreferences from the held provider and constructs one new block per call. newInstance
 * builds directly from preferences, and create wraps a provider in a factory.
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
public final class NetIdConfigBlock_Factory implements Factory<NetIdConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public NetIdConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public NetIdConfigBlock get() {
    // Whether two blocks see the same preferences depends only on what the provider returns; the
    // factory itself keeps no instance.
    return newInstance(preferencesProvider.get());
  }

  public static NetIdConfigBlock_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new NetIdConfigBlock_Factory(preferencesProvider);
  }

  public static NetIdConfigBlock newInstance(SharedPreferences preferences) {
    return new NetIdConfigBlock(preferences);
  }
}
