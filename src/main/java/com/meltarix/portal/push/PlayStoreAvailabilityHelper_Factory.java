/*
 * Dagger factory for PlayStoreAvailabilityHelper: get() fetches Preferences and Context from their
 * providers and passes them, in that order, to the constructor via newInstance.
 */
package com.meltarix.portal.push;

import android.content.Context;
import com.meltarix.portal.account.Preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope value is recorded, so the helper is unscoped and every get() yields a new one, holding
 * only these two references.
 */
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
public final class PlayStoreAvailabilityHelper_Factory implements Factory<PlayStoreAvailabilityHelper> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<Context> contextProvider;

  public PlayStoreAvailabilityHelper_Factory(Provider<Preferences> preferencesProvider,
      Provider<Context> contextProvider) {
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayStoreAvailabilityHelper get() {
    return newInstance(preferencesProvider.get(), contextProvider.get());
  }

  public static PlayStoreAvailabilityHelper_Factory create(
      Provider<Preferences> preferencesProvider, Provider<Context> contextProvider) {
    return new PlayStoreAvailabilityHelper_Factory(preferencesProvider, contextProvider);
  }

  // Lets callers build the helper from values they already hold, skipping the providers.
  public static PlayStoreAvailabilityHelper newInstance(Preferences preferences, Context context) {
    return new PlayStoreAvailabilityHelper(preferences, context);
  }
}
