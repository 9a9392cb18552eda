/*
 * Supplies AccountPacExposer to Dagger. On each get(), a MailCommunicatorProvider and a
 * CoroutineDispatcher are pulled from the two held providers and passed to newInstance, so every
 * call builds a new exposer. The two providers are the only state kept.
 */
package com.meltarix.portal.account;

import com.meltarix.portal.network.MailCommunicatorProvider;
import kotlinx.coroutines.CoroutineDispatcher;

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
public final class AccountPacExposer_Factory implements Factory<AccountPacExposer> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  // The component's binding decides which dispatcher arrives here; getPacExposer runs its request
  // on it.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public AccountPacExposer_Factory(
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AccountPacExposer get() {
    return newInstance(mailCommunicatorProviderProvider.get(), dispatcherProvider.get());
  }

  public static AccountPacExposer_Factory create(
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AccountPacExposer_Factory(mailCommunicatorProviderProvider, dispatcherProvider);
  }

  // Arguments follow the AccountPacExposer constructor order: communicator provider first, then
  // dispatcher.
  public static AccountPacExposer newInstance(MailCommunicatorProvider mailCommunicatorProvider,
      CoroutineDispatcher dispatcher) {
    return new AccountPacExposer(mailCommunicatorProvider, dispatcher);
  }
}
