/*
 * Creates ReloginWithCodeGrantUseCaseImpl from four dependencies: preferences, an IO dispatcher,
 * an OAuth2 login controller and a module adapter. Providers are stored by the constructor or
 * create. get() resolves all four on every call and forwards them to newInstance. newInstance
 * calls the constructor with arguments in exactly that order. The factory holds no state besides
 * the four providers.
 */
package com.meltarix.portal.authentication.login.relogin;

import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface;
import com.meltarix.portal.authentication.AuthenticationModuleAdapter;
import com.meltarix.portal.authentication.login.OAuth2LoginController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReloginWithCodeGrantUseCaseImpl_Factory implements Factory<ReloginWithCodeGrantUseCaseImpl> {
  private final Provider<PreferencesInterface> preferencesProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<OAuth2LoginController> loginControllerProvider;

  private final Provider<AuthenticationModuleAdapter> moduleAdapterProvider;

  /**
   * Parameter order here differs from ReloginUseCaseImpl_Factory. Preferences and the dispatcher
   * come before the controller and the adapter, and this order must match the use-case
   * constructor.
   */
  public ReloginWithCodeGrantUseCaseImpl_Factory(Provider<PreferencesInterface> preferencesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<OAuth2LoginController> loginControllerProvider,
      Provider<AuthenticationModuleAdapter> moduleAdapterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.loginControllerProvider = loginControllerProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
  }

  @Override
  public ReloginWithCodeGrantUseCaseImpl get() {
    // Four provider lookups happen per call. For example, two get() calls trigger eight lookups
    // and yield two distinct use cases.
    return newInstance(preferencesProvider.get(), ioDispatcherProvider.get(), loginControllerProvider.get(), moduleAdapterProvider.get());
  }

  public static ReloginWithCodeGrantUseCaseImpl_Factory create(
      Provider<PreferencesInterface> preferencesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<OAuth2LoginController> loginControllerProvider,
      Provider<AuthenticationModuleAdapter> moduleAdapterProvider) {
    return new ReloginWithCodeGrantUseCaseImpl_Factory(preferencesProvider, ioDispatcherProvider, loginControllerProvider, moduleAdapterProvider);
  }

  /**
   * Skips the providers entirely and is meant for callers that already hold the resolved values.
   */
  public static ReloginWithCodeGrantUseCaseImpl newInstance(
      PreferencesInterface preferences, CoroutineDispatcher ioDispatcher,
      OAuth2LoginController loginController, AuthenticationModuleAdapter moduleAdapter) {
    return new ReloginWithCodeGrantUseCaseImpl(preferences, ioDispatcher, loginController, moduleAdapter);
  }
}
