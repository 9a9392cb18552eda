/*
 * Dagger factory for AccountDeletionRequestProvider, holding one provider for each of its five
 * dependencies: the OTT provider, the PAC exposer, preferences, the coroutine dispatcher and the
 * deletion URI builder. get() draws all five at that moment and passes them through newInstance,
 * so every call yields a new request provider. create and the constructor only store the
 * providers.
 */
package com.meltarix.portal.account.deletion;

import com.meltarix.portal.account.AccountPacExposer;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.account.ottjump.AccountOttProvider;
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
public final class AccountDeletionRequestProvider_Factory implements Factory<AccountDeletionRequestProvider> {
  private final Provider<AccountOttProvider> accountOttProviderProvider;

  private final Provider<AccountPacExposer> accountPacExposerProvider;

  private final Provider<Preferences> preferencesProvider;

  // The dispatcher drawn here is the one getRequest switches to with withContext, so the account
  // lookup and the checks run on it.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  // The builder returns null when the mobile context gives no account information base. getRequest
  // then returns a null request.
  private final Provider<AccountDeletionUriBuilder> accountDeletionUriBuilderProvider;

  public AccountDeletionRequestProvider_Factory(
      Provider<AccountOttProvider> accountOttProviderProvider,
      Provider<AccountPacExposer> accountPacExposerProvider,
      Provider<Preferences> preferencesProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AccountDeletionUriBuilder> accountDeletionUriBuilderProvider) {
    this.accountOttProviderProvider = accountOttProviderProvider;
    this.accountPacExposerProvider = accountPacExposerProvider;
    this.preferencesProvider = preferencesProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.accountDeletionUriBuilderProvider = accountDeletionUriBuilderProvider;
  }

  @Override
  public AccountDeletionRequestProvider get() {
    // All five are drawn in the constructor's parameter order. All five types differ, so a
    // mismatch would fail to compile.
    return newInstance(accountOttProviderProvider.get(), accountPacExposerProvider.get(), preferencesProvider.get(), dispatcherProvider.get(), accountDeletionUriBuilderProvider.get());
  }

  public static AccountDeletionRequestProvider_Factory create(
      Provider<AccountOttProvider> accountOttProviderProvider,
      Provider<AccountPacExposer> accountPacExposerProvider,
      Provider<Preferences> preferencesProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AccountDeletionUriBuilder> accountDeletionUriBuilderProvider) {
    return new AccountDeletionRequestProvider_Factory(accountOttProviderProvider, accountPacExposerProvider, preferencesProvider, dispatcherProvider, accountDeletionUriBuilderProvider);
  }

  // Builds directly from ready dependencies. The order must match the Kotlin constructor: OTT
  // provider, PAC exposer, preferences, dispatcher, URI builder.
  public static AccountDeletionRequestProvider newInstance(AccountOttProvider accountOttProvider,
      AccountPacExposer accountPacExposer, Preferences preferences, CoroutineDispatcher dispatcher,
      AccountDeletionUriBuilder accountDeletionUriBuilder) {
    return new AccountDeletionRequestProvider(accountOttProvider, accountPacExposer, preferences, dispatcher, accountDeletionUriBuilder);
  }
}
