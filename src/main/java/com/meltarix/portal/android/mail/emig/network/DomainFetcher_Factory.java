/*
 * Creates DomainFetcher instances from three providers. get() asks each provider for its current
 * value and passes the values to the constructor, so every get() yields a new fetcher, and new
 * dependencies too where a binding is unscoped. create() only stores the providers and resolves
 * nothing, which lets the component wire providers before any of them can supply a value.
 * newInstance is the plain constructor call for callers that already hold the three values.
 */
package com.meltarix.portal.android.mail.emig.network;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import okhttp3.OkHttpClient;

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
public final class DomainFetcher_Factory implements Factory<DomainFetcher> {
  private final Provider<NetworkCommunicatorProvider> networkCommunicatorProviderProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public DomainFetcher_Factory(Provider<NetworkCommunicatorProvider> networkCommunicatorProviderProvider, Provider<AccountManager> accountManagerProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.networkCommunicatorProviderProvider = networkCommunicatorProviderProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public DomainFetcher get() {
    // The arguments follow the constructor's order: communicator provider, account manager,
    // client.
    return newInstance(networkCommunicatorProviderProvider.get(), accountManagerProvider.get(), okHttpClientProvider.get());
  }

  public static DomainFetcher_Factory create(Provider<NetworkCommunicatorProvider> networkCommunicatorProviderProvider, Provider<AccountManager> accountManagerProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new DomainFetcher_Factory(networkCommunicatorProviderProvider, accountManagerProvider, okHttpClientProvider);
  }

  // No provider is involved here, and nothing is cached.
  public static DomainFetcher newInstance(NetworkCommunicatorProvider networkCommunicatorProvider, AccountManager accountManager, OkHttpClient okHttpClient) {
    return new DomainFetcher(networkCommunicatorProvider, accountManager, okHttpClient);
  }
}
