/*
 * Supplies InterceptionsConfigBlock objects to the dependency graph. The factory keeps a
 * SharedPreferences provider, and each get() takes preferences from it and builds a new block
 * around them. The static create wraps a provider in a factory, and newInstance takes the
 * preferences directly.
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
public final class InterceptionsConfigBlock_Factory implements Factory<InterceptionsConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public InterceptionsConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public InterceptionsConfigBlock get() {
    // Nothing is cached, so two get() calls give two blocks; both write the same keys if the
    // provider returns the same preferences.
    return newInstance(preferencesProvider.get());
  }

  public static InterceptionsConfigBlock_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new InterceptionsConfigBlock_Factory(preferencesProvider);
  }

  public static InterceptionsConfigBlock newInstance(SharedPreferences preferences) {
    return new InterceptionsConfigBlock(preferences);
  }
}
