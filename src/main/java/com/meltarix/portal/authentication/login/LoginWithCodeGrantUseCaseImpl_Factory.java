/*
 * Builds LoginWithCodeGrantUseCaseImpl objects for Dagger from an account set-up interface, an
 * authentication module adapter, preferences, an account provider detector and a coroutine
 * dispatcher for I/O work. create and the public constructor only store the five providers. get()
 * resolves each provider once, in field order, and passes the values through newInstance to the
 * LoginWithCodeGrantUseCaseImpl constructor. The factory holds no state beyond the providers, so
 * every get() returns a new instance.
 */
package com.meltarix.portal.authentication.login;

import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface;
import com.meltarix.portal.authentication.AuthenticationModuleAdapter;
import com.meltarix.portal.authentication.setup.AccountProviderDetector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * With the empty ScopeMetadata the binding is unscoped, and get() caches nothing.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginWithCodeGrantUseCaseImpl_Factory implements Factory<LoginWithCodeGrantUseCaseImpl> {
  private final Provider<AccountSetUpInterface> accountSetUpInterfaceProvider;

  private final Provider<AuthenticationModuleAdapter> moduleAdapterProvider;

  private final Provider<PreferencesInterface> preferencesProvider;

  private final Provider<AccountProviderDetector> accountProviderDetectorProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public LoginWithCodeGrantUseCaseImpl_Factory(
      Provider<AccountSetUpInterface> accountSetUpInterfaceProvider,
      Provider<AuthenticationModuleAdapter> moduleAdapterProvider,
      Provider<PreferencesInterface> preferencesProvider,
      Provider<AccountProviderDetector> accountProviderDetectorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.accountSetUpInterfaceProvider = accountSetUpInterfaceProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.preferencesProvider = preferencesProvider;
    this.accountProviderDetectorProvider = accountProviderDetectorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * The five values are passed in the order set-up interface, module adapter, preferences,
   * detector, dispatcher. The module adapter comes second here but fourth in
   * LoginUseCaseImpl_Factory, so argument lists can't be copied between the two factories
   * unchanged.
   */
  @Override
  public LoginWithCodeGrantUseCaseImpl get() {
    return newInstance(accountSetUpInterfaceProvider.get(), moduleAdapterProvider.get(), preferencesProvider.get(), accountProviderDetectorProvider.get(), ioDispatcherProvider.get());
  }

  public static LoginWithCodeGrantUseCaseImpl_Factory create(
      Provider<AccountSetUpInterface> accountSetUpInterfaceProvider,
      Provider<AuthenticationModuleAdapter> moduleAdapterProvider,
      Provider<PreferencesInterface> preferencesProvider,
      Provider<AccountProviderDetector> accountProviderDetectorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LoginWithCodeGrantUseCaseImpl_Factory(accountSetUpInterfaceProvider, moduleAdapterProvider, preferencesProvider, accountProviderDetectorProvider, ioDispatcherProvider);
  }

  /**
   * This builds the use case straight from resolved values with no providers involved. The
   * parameter order shown is the one get() passes.
   */
  public static LoginWithCodeGrantUseCaseImpl newInstance(
      AccountSetUpInterface accountSetUpInterface, AuthenticationModuleAdapter moduleAdapter,
      PreferencesInterface preferences, AccountProviderDetector accountProviderDetector,
      CoroutineDispatcher ioDispatcher) {
    return new LoginWithCodeGrantUseCaseImpl(accountSetUpInterface, moduleAdapter, preferences, accountProviderDetector, ioDispatcher);
  }
}
