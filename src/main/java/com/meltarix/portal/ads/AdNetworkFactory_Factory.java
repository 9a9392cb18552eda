/*
 * Dagger factory for AdNetworkFactory that holds a provider of the targeting provider and resolves
 * it only when get() builds a network factory. The metadata marks the type as unscoped, so each
 * get() gives a new instance.
 */
package com.meltarix.portal.ads;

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
public final class AdNetworkFactory_Factory implements Factory<AdNetworkFactory> {
  private final Provider<AditionTargetingProvider> aditionTargetingProviderProvider;

  public AdNetworkFactory_Factory(
      Provider<AditionTargetingProvider> aditionTargetingProviderProvider) {
    this.aditionTargetingProviderProvider = aditionTargetingProviderProvider;
  }

  @Override
  public AdNetworkFactory get() {
    // The provider is called once per get(), so the targeting provider is obtained anew unless its
    // own binding is scoped.
    return newInstance(aditionTargetingProviderProvider.get());
  }

  public static AdNetworkFactory_Factory create(
      Provider<AditionTargetingProvider> aditionTargetingProviderProvider) {
    return new AdNetworkFactory_Factory(aditionTargetingProviderProvider);
  }

  public static AdNetworkFactory newInstance(AditionTargetingProvider aditionTargetingProvider) {
    return new AdNetworkFactory(aditionTargetingProvider);
  }
}
