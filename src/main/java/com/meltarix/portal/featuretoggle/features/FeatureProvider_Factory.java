package com.meltarix.portal.featuretoggle.features;

import com.meltarix.portal.account.Preferences;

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
public final class FeatureProvider_Factory implements Factory<FeatureProvider> {
  private final Provider<Preferences> preferencesProvider;

  public FeatureProvider_Factory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public FeatureProvider get() {
    return newInstance(preferencesProvider.get());
  }

  public static FeatureProvider_Factory create(Provider<Preferences> preferencesProvider) {
    return new FeatureProvider_Factory(preferencesProvider);
  }

  public static FeatureProvider newInstance(Preferences preferences) {
    return new FeatureProvider(preferences);
  }
}
