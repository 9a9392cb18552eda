/*
 * Builds TrafficControlPreferencesWrapper from SharedPreferences and TimeRetriever providers; each
 * get resolves both eagerly and constructs a new wrapper.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import com.meltarix.portal.TimeRetriever;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata
public final class TrafficControlPreferencesWrapper_Factory implements Factory<TrafficControlPreferencesWrapper> {
  // SharedPreferences binding marked with a Named qualifier, per the qualifier metadata, and
  // resolved on every get rather than lazily.
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<TimeRetriever> timeRetrieverProvider;

  public TrafficControlPreferencesWrapper_Factory(
      Provider<SharedPreferences> preferencesProvider,
      Provider<TimeRetriever> timeRetrieverProvider) {
    this.preferencesProvider = preferencesProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
  }

  @Override
  public TrafficControlPreferencesWrapper get() {
    // Resolution order matches the constructor: preferences first, then time retriever.
    return newInstance(preferencesProvider.get(), timeRetrieverProvider.get());
  }

  public static TrafficControlPreferencesWrapper_Factory create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<TimeRetriever> timeRetrieverProvider) {
    return new TrafficControlPreferencesWrapper_Factory(preferencesProvider, timeRetrieverProvider);
  }

  // Direct constructor path for callers that already hold both values, taking them in the same
  // order get passes them.
  public static TrafficControlPreferencesWrapper newInstance(SharedPreferences preferences,
      TimeRetriever timeRetriever) {
    return new TrafficControlPreferencesWrapper(preferences, timeRetriever);
  }
}
