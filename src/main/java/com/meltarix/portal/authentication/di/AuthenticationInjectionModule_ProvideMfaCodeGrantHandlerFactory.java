/*
 * Produces the AuthorizationCodeGrantHandler binding from two inputs, an
 * OAuth2AuthenticatorFactory and a CodeVerifierUtil, by passing both to
 * AuthenticationInjectionModule.provideMfaCodeGrantHandler. The constructor only stores the module
 * and two Providers, and nothing is resolved until get(). get() pulls each input and forwards them
 * to the static provideMfaCodeGrantHandler. That static method can also take ready instances,
 * which skips the Providers.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler;
import com.meltarix.portal.authentication.login.authcodegrant.CodeVerifierUtil;
import com.meltarix.portal.authentication.login.authcodegrant.OAuth2AuthenticatorFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.meltarix.portal.authentication.di.AuthenticationScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthenticationInjectionModule_ProvideMfaCodeGrantHandlerFactory implements Factory<AuthorizationCodeGrantHandler> {
  private final AuthenticationInjectionModule module;

  // Asked once per get() call, so a Provider that builds new objects gives each handler its own
  // authenticator factory.
  private final Provider<OAuth2AuthenticatorFactory> oAuth2AuthenticatorFactoryProvider;

  private final Provider<CodeVerifierUtil> codeVerifierUtilProvider;

  public AuthenticationInjectionModule_ProvideMfaCodeGrantHandlerFactory(
      AuthenticationInjectionModule module,
      Provider<OAuth2AuthenticatorFactory> oAuth2AuthenticatorFactoryProvider,
      Provider<CodeVerifierUtil> codeVerifierUtilProvider) {
    this.module = module;
    this.oAuth2AuthenticatorFactoryProvider = oAuth2AuthenticatorFactoryProvider;
    this.codeVerifierUtilProvider = codeVerifierUtilProvider;
  }

  @Override
  public AuthorizationCodeGrantHandler get() {
    // Java evaluates arguments from left to right, so the authenticator factory is fetched before
    // the code verifier utility. If the first Provider throws, the second is never asked.
    return provideMfaCodeGrantHandler(module, oAuth2AuthenticatorFactoryProvider.get(), codeVerifierUtilProvider.get());
  }

  public static AuthenticationInjectionModule_ProvideMfaCodeGrantHandlerFactory create(
      AuthenticationInjectionModule module,
      Provider<OAuth2AuthenticatorFactory> oAuth2AuthenticatorFactoryProvider,
      Provider<CodeVerifierUtil> codeVerifierUtilProvider) {
    return new AuthenticationInjectionModule_ProvideMfaCodeGrantHandlerFactory(module, oAuth2AuthenticatorFactoryProvider, codeVerifierUtilProvider);
  }

  public static AuthorizationCodeGrantHandler provideMfaCodeGrantHandler(
      AuthenticationInjectionModule module, OAuth2AuthenticatorFactory oAuth2AuthenticatorFactory,
      CodeVerifierUtil codeVerifierUtil) {
    // A null handler from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideMfaCodeGrantHandler(oAuth2AuthenticatorFactory, codeVerifierUtil));
  }
}
