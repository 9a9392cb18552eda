/*
 * Builds FeaturesConfigBlock for Dagger from three providers. create only stores the providers.
 * get resolves them and calls newInstance, which calls the constructor directly. Each get builds a
 * new block; the preferences arrive lazily, while the other two dependencies are resolved at once.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import com.meltarix.portal.core.restmail.sync.SmartFolderServiceSwitcher;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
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
@ScopeMetadata("dagger.Reusable")
public final class FeaturesConfigBlock_Factory implements Factory<FeaturesConfigBlock> {
  // SharedPreferences binding marked with a Named qualifier, per the qualifier metadata; it is
  // only ever read through the lazy wrapper.
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<SmartFolderServiceSwitcher> smartFolderServiceSwitcherProvider;

  private final Provider<TrafficControlPreferencesWrapper> trafficControlPreferencesWrapperProvider;

  public FeaturesConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<SmartFolderServiceSwitcher> smartFolderServiceSwitcherProvider,
      Provider<TrafficControlPreferencesWrapper> trafficControlPreferencesWrapperProvider) {
    this.preferencesProvider = preferencesProvider;
    this.smartFolderServiceSwitcherProvider = smartFolderServiceSwitcherProvider;
    this.trafficControlPreferencesWrapperProvider = trafficControlPreferencesWrapperProvider;
  }

  @Override
  public FeaturesConfigBlock get() {
    // DoubleCheck.lazy defers the preferences lookup until the block first calls get on the Lazy,
    // and caches the result after that. The switcher and the wrapper are fetched now, in argument
    // order.
    return newInstance(DoubleCheck.lazy(preferencesProvider), smartFolderServiceSwitcherProvider.get(), trafficControlPreferencesWrapperProvider.get());
  }

  public static FeaturesConfigBlock_Factory create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<SmartFolderServiceSwitcher> smartFolderServiceSwitcherProvider,
      Provider<TrafficControlPreferencesWrapper> trafficControlPreferencesWrapperProvider) {
    return new FeaturesConfigBlock_Factory(preferencesProvider, smartFolderServiceSwitcherProvider, trafficControlPreferencesWrapperProvider);
  }

  // Direct constructor path for callers that already hold the three values, with the preferences
  // still passed as a Lazy.
  public static FeaturesConfigBlock newInstance(Lazy<SharedPreferences> preferences,
      SmartFolderServiceSwitcher smartFolderServiceSwitcher,
      TrafficControlPreferencesWrapper trafficControlPreferencesWrapper) {
    return new FeaturesConfigBlock(preferences, smartFolderServiceSwitcher, trafficControlPreferencesWrapper);
  }
}
