/*
 * Builds OAuth2AuthenticatorFactory objects from an OkHttpClient and an application Context. get()
 * resolves both providers and passes them, client first, through newInstance to the constructor.
 * create and the constructor only store the two providers.
 */
package com.meltarix.portal.authentication.login.authcodegrant;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class OAuth2AuthenticatorFactory_Factory implements Factory<OAuth2AuthenticatorFactory> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Context> applicationContextProvider;

  public OAuth2AuthenticatorFactory_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Context> applicationContextProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  /**
   * This method caches nothing itself: each call resolves both providers again and returns a new
   * OAuth2AuthenticatorFactory. Any reuse suggested by the Reusable scope metadata is left to the
   * component that calls this factory.
   */
  @Override
  public OAuth2AuthenticatorFactory get() {
    return newInstance(okHttpClientProvider.get(), applicationContextProvider.get());
  }

  public static OAuth2AuthenticatorFactory_Factory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> applicationContextProvider) {
    return new OAuth2AuthenticatorFactory_Factory(okHttpClientProvider, applicationContextProvider);
  }

  /**
   * The parameter order, client then context, is the order get() passes them in.
   */
  public static OAuth2AuthenticatorFactory newInstance(OkHttpClient okHttpClient,
      Context applicationContext) {
    return new OAuth2AuthenticatorFactory(okHttpClient, applicationContext);
  }
}
