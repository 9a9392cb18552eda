/*
 * Builds LoginUseCaseImpl objects for Dagger from five dependencies: an account set-up interface,
 * preferences, an account provider detector, an authentication module adapter and a coroutine
 * dispatcher for I/O work. create and the public constructor only store the five providers, so
 * nothing is resolved until get() runs. get() then asks each provider for one value, in field
 * order, and hands the values to newInstance, which calls the LoginUseCaseImpl constructor. The
 * factory keeps no state beyond the providers, so each get() yields a new LoginUseCaseImpl.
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
 * The empty ScopeMetadata marks this binding as unscoped, which matches get(): it caches nothing
 * and builds on every call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginUseCaseImpl_Factory implements Factory<LoginUseCaseImpl> {
  private final Provider<AccountSetUpInterface> accountSetUpInterfaceProvider;

  private final Provider<PreferencesInterface> preferencesProvider;

  private final Provider<AccountProviderDetector> accountProviderDetectorProvider;

  private final Provider<AuthenticationModuleAdapter> authenticationModuleAdapterProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public LoginUseCaseImpl_Factory(
      Provider<AccountSetUpInterface> accountSetUpInterfaceProvider,
      Provider<PreferencesInterface> preferencesProvider,
      Provider<AccountProviderDetector> accountProviderDetectorProvider,
      Provider<AuthenticationModuleAdapter> authenticationModuleAdapterProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.accountSetUpInterfaceProvider = accountSetUpInterfaceProvider;
    this.preferencesProvider = preferencesProvider;
    this.accountProviderDetectorProvider = accountProviderDetectorProvider;
    this.authenticationModuleAdapterProvider = authenticationModuleAdapterProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * All five providers are asked again on every call, so any provider that builds new objects
   * gives each LoginUseCaseImpl its own dependencies. The argument order must match the parameter
   * list of newInstance.
   */
  @Override
  public LoginUseCaseImpl get() {
    return newInstance(accountSetUpInterfaceProvider.get(), preferencesProvider.get(), accountProviderDetectorProvider.get(), authenticationModuleAdapterProvider.get(), ioDispatcherProvider.get());
  }

  public static LoginUseCaseImpl_Factory create(
      Provider<AccountSetUpInterface> accountSetUpInterfaceProvider,
      Provider<PreferencesInterface> preferencesProvider,
      Provider<AccountProviderDetector> accountProviderDetectorProvider,
      Provider<AuthenticationModuleAdapter> authenticationModuleAdapterProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LoginUseCaseImpl_Factory(accountSetUpInterfaceProvider, preferencesProvider, accountProviderDetectorProvider, authenticationModuleAdapterProvider, ioDispatcherProvider);
  }

  /**
   * This lets callers that already hold the dependencies build the use case without providers. Its
   * parameter order is the order get() relies on.
   */
  public static LoginUseCaseImpl newInstance(AccountSetUpInterface accountSetUpInterface,
      PreferencesInterface preferences, AccountProviderDetector accountProviderDetector,
      AuthenticationModuleAdapter authenticationModuleAdapter, CoroutineDispatcher ioDispatcher) {
    return new LoginUseCaseImpl(accountSetUpInterface, preferences, accountProviderDetector, authenticationModuleAdapter, ioDispatcher);
  }
}
