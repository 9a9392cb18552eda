/*
 * Builds OAuth2LoginController objects from an OkHttpClient, an AuthorizationCodeGrantHandler and
 * an Android Context. get() resolves the client and the context at once, but it passes the handler
 * as a Lazy that wraps the handler's provider. The handler is therefore built only when the
 * controller first asks for it. create and the constructor just store the three providers.
 */
package com.meltarix.portal.authentication.login;

import android.content.Context;

import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class OAuth2LoginController_Factory implements Factory<OAuth2LoginController> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider;

  private final Provider<Context> contextProvider;

  public OAuth2LoginController_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider,
      Provider<Context> contextProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.authorizationCodeGrantHandlerProvider = authorizationCodeGrantHandlerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * DoubleCheck.lazy makes a new Lazy on each get(). That Lazy calls the handler provider at most
   * once and returns the same handler from then on, and two controllers built here never share one
   * Lazy.
   */
  @Override
  public OAuth2LoginController get() {
    return newInstance(okHttpClientProvider.get(), DoubleCheck.lazy(authorizationCodeGrantHandlerProvider), contextProvider.get());
  }

  public static OAuth2LoginController_Factory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider,
      Provider<Context> contextProvider) {
    return new OAuth2LoginController_Factory(okHttpClientProvider, authorizationCodeGrantHandlerProvider, contextProvider);
  }

  public static OAuth2LoginController newInstance(OkHttpClient okHttpClient,
      Lazy<AuthorizationCodeGrantHandler> authorizationCodeGrantHandler, Context context) {
    return new OAuth2LoginController(okHttpClient, authorizationCodeGrantHandler, context);
  }
}
