/*
 * Dagger factory for EsimShopOfferCommunicator: get() resolves an
 * EsimShopOfferNetworkCommunicatorProvider through its Provider and passes it to newInstance,
 * which calls the constructor, so each get() yields a new communicator.
 */
package com.meltarix.portal.android.mail.esim.data.network;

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
public final class EsimShopOfferCommunicator_Factory implements Factory<EsimShopOfferCommunicator> {
  // The doubled name is a Provider of that provider type; it is read only inside get(), never at
  // construction.
  private final Provider<EsimShopOfferNetworkCommunicatorProvider> networkCommunicatorProviderProvider;

  public EsimShopOfferCommunicator_Factory(Provider<EsimShopOfferNetworkCommunicatorProvider> networkCommunicatorProviderProvider) {
    this.networkCommunicatorProviderProvider = networkCommunicatorProviderProvider;
  }

  @Override
  public EsimShopOfferCommunicator get() {
    return newInstance(networkCommunicatorProviderProvider.get());
  }

  // Only stores the Provider; nothing is resolved until get().
  public static EsimShopOfferCommunicator_Factory create(Provider<EsimShopOfferNetworkCommunicatorProvider> networkCommunicatorProviderProvider) {
    return new EsimShopOfferCommunicator_Factory(networkCommunicatorProviderProvider);
  }

  // Skips the Provider for callers already holding the dependency.
  public static EsimShopOfferCommunicator newInstance(EsimShopOfferNetworkCommunicatorProvider networkCommunicatorProvider) {
    return new EsimShopOfferCommunicator(networkCommunicatorProvider);
  }
}
