/*
 * Dagger factory for AccountDeletionOttJumpResultProvider. It keeps providers of the two
 * dependencies and, on each get(), draws from them and builds a new instance through newInstance.
 * create and the constructor only store the providers, so nothing is drawn until get() runs.
 */
package com.meltarix.portal.account.deletion;

import com.meltarix.portal.account.ottjump.OttJumpUrlProvider;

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
public final class AccountDeletionOttJumpResultProvider_Factory implements Factory<AccountDeletionOttJumpResultProvider> {
  // Drawn on every get(). Whether it hands out a shared or a fresh request provider depends on its
  // binding.
  private final Provider<AccountDeletionRequestProvider> accountDeletionRequestProviderProvider;

  private final Provider<OttJumpUrlProvider> ottJumpUrlProviderProvider;

  public AccountDeletionOttJumpResultProvider_Factory(
      Provider<AccountDeletionRequestProvider> accountDeletionRequestProviderProvider,
      Provider<OttJumpUrlProvider> ottJumpUrlProviderProvider) {
    this.accountDeletionRequestProviderProvider = accountDeletionRequestProviderProvider;
    this.ottJumpUrlProviderProvider = ottJumpUrlProviderProvider;
  }

  @Override
  public AccountDeletionOttJumpResultProvider get() {
    // Arguments follow the constructor's order: request provider first, then URL provider. Their
    // types differ, so a swap would not compile.
    return newInstance(accountDeletionRequestProviderProvider.get(), ottJumpUrlProviderProvider.get());
  }

  public static AccountDeletionOttJumpResultProvider_Factory create(
      Provider<AccountDeletionRequestProvider> accountDeletionRequestProviderProvider,
      Provider<OttJumpUrlProvider> ottJumpUrlProviderProvider) {
    return new AccountDeletionOttJumpResultProvider_Factory(accountDeletionRequestProviderProvider, ottJumpUrlProviderProvider);
  }

  // Builds the instance straight from ready dependencies, for callers that hold no providers.
  public static AccountDeletionOttJumpResultProvider newInstance(
      AccountDeletionRequestProvider accountDeletionRequestProvider,
      OttJumpUrlProvider ottJumpUrlProvider) {
    return new AccountDeletionOttJumpResultProvider(accountDeletionRequestProvider, ottJumpUrlProvider);
  }
}
