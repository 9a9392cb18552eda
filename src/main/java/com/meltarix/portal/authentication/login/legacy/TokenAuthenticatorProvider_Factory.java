/*
 * Builds TokenAuthenticatorProvider objects from an application Context, an
 * AuthenticationModuleAdapter and an OkHttpClient, each read from its own provider. The three
 * providers are fixed when create or the constructor runs. get() resolves them in constructor
 * order and delegates to newInstance. Callers that already hold the three values can call
 * newInstance directly and bypass the providers.
 */
package com.meltarix.portal.authentication.login.legacy;

import android.content.Context;

import com.meltarix.portal.authentication.AuthenticationModuleAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * An empty ScopeMetadata marks the binding as unscoped. The Named qualifier means at least one
 * dependency must come from a named binding.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class TokenAuthenticatorProvider_Factory implements Factory<TokenAuthenticatorProvider> {
  private final Provider<Context> appContextProvider;

  private final Provider<AuthenticationModuleAdapter> moduleAdapterProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public TokenAuthenticatorProvider_Factory(Provider<Context> appContextProvider,
      Provider<AuthenticationModuleAdapter> moduleAdapterProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.appContextProvider = appContextProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public TokenAuthenticatorProvider get() {
    // All three providers are resolved on every call, so each get() builds a separate
    // TokenAuthenticatorProvider with whatever the providers return at that moment.
    return newInstance(appContextProvider.get(), moduleAdapterProvider.get(), okHttpClientProvider.get());
  }

  public static TokenAuthenticatorProvider_Factory create(Provider<Context> appContextProvider,
      Provider<AuthenticationModuleAdapter> moduleAdapterProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new TokenAuthenticatorProvider_Factory(appContextProvider, moduleAdapterProvider, okHttpClientProvider);
  }

  public static TokenAuthenticatorProvider newInstance(Context appContext,
      AuthenticationModuleAdapter moduleAdapter, OkHttpClient okHttpClient) {
    return new TokenAuthenticatorProvider(appContext, moduleAdapter, okHttpClient);
  }
}
