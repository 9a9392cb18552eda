/*
 * Builds RestAccountSetUpController objects from six providers: a module adapter, an
 * OAuth2LoginController, preferences, two OkHttpClient providers and a Context. create and the
 * constructor only store the providers. get() resolves every provider in field order and passes
 * the values through newInstance to the controller's constructor. Nothing is cached here, so each
 * call builds a new controller and asks the login controller provider again.
 */
package com.meltarix.portal.authentication.login;

import android.content.Context;

import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface;
import com.meltarix.portal.authentication.AuthenticationModuleAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class RestAccountSetUpController_Factory implements Factory<RestAccountSetUpController> {
  private final Provider<AuthenticationModuleAdapter> moduleAdapterProvider;

  private final Provider<OAuth2LoginController> loginControllerProvider;

  private final Provider<PreferencesInterface> preferencesProvider;

  /**
   * The two OkHttpClient providers share one type, so only their position tells them apart. In the
   * constructor, create, get() and newInstance, nonRedirectOkHttpClientProvider always comes
   * before okHttpClientProvider. Swapping them anywhere would still compile but would hand the
   * wrong client.
   */
  private final Provider<OkHttpClient> nonRedirectOkHttpClientProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Context> contextProvider;

  public RestAccountSetUpController_Factory(
      Provider<AuthenticationModuleAdapter> moduleAdapterProvider,
      Provider<OAuth2LoginController> loginControllerProvider,
      Provider<PreferencesInterface> preferencesProvider,
      Provider<OkHttpClient> nonRedirectOkHttpClientProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> contextProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.loginControllerProvider = loginControllerProvider;
    this.preferencesProvider = preferencesProvider;
    this.nonRedirectOkHttpClientProvider = nonRedirectOkHttpClientProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call resolves all six providers once, so the controller gets whatever
   * OAuth2LoginController its provider returns at that moment.
   */
  @Override
  public RestAccountSetUpController get() {
    return newInstance(moduleAdapterProvider.get(), loginControllerProvider.get(), preferencesProvider.get(), nonRedirectOkHttpClientProvider.get(), okHttpClientProvider.get(), contextProvider.get());
  }

  public static RestAccountSetUpController_Factory create(
      Provider<AuthenticationModuleAdapter> moduleAdapterProvider,
      Provider<OAuth2LoginController> loginControllerProvider,
      Provider<PreferencesInterface> preferencesProvider,
      Provider<OkHttpClient> nonRedirectOkHttpClientProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Context> contextProvider) {
    return new RestAccountSetUpController_Factory(moduleAdapterProvider, loginControllerProvider, preferencesProvider, nonRedirectOkHttpClientProvider, okHttpClientProvider, contextProvider);
  }

  /**
   * This lets callers that already hold the six values build the controller without providers.
   * nonRedirectOkHttpClient goes fourth and okHttpClient goes fifth, the same order that get()
   * uses.
   */
  public static RestAccountSetUpController newInstance(
      AuthenticationModuleAdapter moduleAdapter, OAuth2LoginController loginController,
      PreferencesInterface preferences, OkHttpClient nonRedirectOkHttpClient,
      OkHttpClient okHttpClient, Context context) {
    return new RestAccountSetUpController(moduleAdapter, loginController, preferences, nonRedirectOkHttpClient, okHttpClient, context);
  }
}
