/*
 * Dagger factory for EsimShopOfferNetworkCommunicatorProvider. get() resolves the
 * NetworkCommunicatorProvider, OkHttpClient and Context providers in constructor order and calls
 * the constructor via newInstance. Each call therefore returns a new provider with an empty
 * communicator cache, so for accounts to share cached communicators, callers must reuse one
 * provider instance.
 */
package com.meltarix.portal.android.mail.esim.data.network;

import android.content.Context;

import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import okhttp3.OkHttpClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope and qualifier metadata: unscoped, and the three dependencies are unqualified
 * bindings.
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
public final class EsimShopOfferNetworkCommunicatorProvider_Factory implements Factory<EsimShopOfferNetworkCommunicatorProvider> {
  // The three Providers are stored unresolved; each is read on every get().
  private final Provider<NetworkCommunicatorProvider> networkCommunicatorProviderProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<Context> applicationContextProvider;

  public EsimShopOfferNetworkCommunicatorProvider_Factory(Provider<NetworkCommunicatorProvider> networkCommunicatorProviderProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Context> applicationContextProvider) {
    this.networkCommunicatorProviderProvider = networkCommunicatorProviderProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public EsimShopOfferNetworkCommunicatorProvider get() {
    // One call per dependency per get().
    return newInstance(networkCommunicatorProviderProvider.get(), okHttpClientProvider.get(), applicationContextProvider.get());
  }

  // Only stores the Providers; nothing is resolved yet.
  public static EsimShopOfferNetworkCommunicatorProvider_Factory create(Provider<NetworkCommunicatorProvider> networkCommunicatorProviderProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Context> applicationContextProvider) {
    return new EsimShopOfferNetworkCommunicatorProvider_Factory(networkCommunicatorProviderProvider, okHttpClientProvider, applicationContextProvider);
  }

  // Direct path for callers holding all three dependencies; it also builds a new provider with an
  // empty cache.
  public static EsimShopOfferNetworkCommunicatorProvider newInstance(NetworkCommunicatorProvider networkCommunicatorProvider, OkHttpClient okHttpClient, Context applicationContext) {
    return new EsimShopOfferNetworkCommunicatorProvider(networkCommunicatorProvider, okHttpClient, applicationContext);
  }
}
