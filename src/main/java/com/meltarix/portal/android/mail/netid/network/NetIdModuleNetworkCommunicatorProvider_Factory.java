/*
 * Creates NetIdModuleNetworkCommunicatorProvider objects from three inputs: a
 * NetworkCommunicatorProvider, an OkHttpClient and the application Context. Each get() resolves
 * all three providers in that order and passes the results to the constructor through newInstance.
 * The class stores only the providers and returns a fresh object per call.
 */
package com.meltarix.portal.android.mail.netid.network;

import android.content.Context;

import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The scope recorded here is NetIdScope, but this factory does not cache. Having one shared
 * instance within that scope depends on the component wrapping this factory in a caching provider.
 */
@ScopeMetadata("com.meltarix.portal.android.mail.netid.NetIdScope")
@QualifierMetadata
@DaggerGenerated
public final class NetIdModuleNetworkCommunicatorProvider_Factory implements Factory<NetIdModuleNetworkCommunicatorProvider> {
  /**
   * The upstream communicator provider from the authentication network package, passed through
   * unchanged.
   */
  private final Provider<NetworkCommunicatorProvider> networkCommunicatorProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Context> applicationContextProvider;

  public NetIdModuleNetworkCommunicatorProvider_Factory(
      Provider<NetworkCommunicatorProvider> networkCommunicatorProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Context> applicationContextProvider) {
    this.networkCommunicatorProvider = networkCommunicatorProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public NetIdModuleNetworkCommunicatorProvider get() {
    // Three separate get() calls run per invocation, and if any provider throws, no instance is
    // built.
    return newInstance(networkCommunicatorProvider.get(), okHttpClientProvider.get(), applicationContextProvider.get());
  }

  public static NetIdModuleNetworkCommunicatorProvider_Factory create(
      Provider<NetworkCommunicatorProvider> networkCommunicatorProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Context> applicationContextProvider) {
    return new NetIdModuleNetworkCommunicatorProvider_Factory(networkCommunicatorProvider, okHttpClientProvider, applicationContextProvider);
  }

  public static NetIdModuleNetworkCommunicatorProvider newInstance(
      NetworkCommunicatorProvider networkCommunicatorProvider, OkHttpClient okHttpClient,
      Context applicationContext) {
    return new NetIdModuleNetworkCommunicatorProvider(networkCommunicatorProvider, okHttpClient, applicationContext);
  }
}
