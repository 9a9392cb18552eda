/*
 * Dagger factory for AccountPermissionRequestProvider, holding one provider for each of its four
 * dependencies: the OTT provider, preferences, the coroutine dispatcher and the permission URI
 * builder. Each get() draws all four at that moment and passes them through newInstance, so every
 * call yields a new request provider. create and the constructor only store the providers.
 */
package com.meltarix.portal.account.permission;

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
public final class AccountPermissionRequestProvider_Factory implements Factory<AccountPermissionRequestProvider> {
  private final Provider<AccountOttProvider> accountOttProviderProvider;

  private final Provider<Preferences> preferencesProvider;

  // The dispatcher drawn here is the one getRequest switches to, so the account lookup and the
  // token check run on it.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  // This builder's getUri takes the account itself, and getRequest puts its result straight into
  // the request without a null check.
  private final Provider<AccountPermissionUriBuilder> accountPermissionUriBuilderProvider;

  public AccountPermissionRequestProvider_Factory(
      Provider<AccountOttProvider> accountOttProviderProvider,
      Provider<Preferences> preferencesProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AccountPermissionUriBuilder> accountPermissionUriBuilderProvider) {
    this.accountOttProviderProvider = accountOttProviderProvider;
    this.preferencesProvider = preferencesProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.accountPermissionUriBuilderProvider = accountPermissionUriBuilderProvider;
  }

  @Override
  public AccountPermissionRequestProvider get() {
    // All four are drawn in constructor order. Their types all differ, so a swap would not
    // compile.
    return newInstance(accountOttProviderProvider.get(), preferencesProvider.get(), dispatcherProvider.get(), accountPermissionUriBuilderProvider.get());
  }

  public static AccountPermissionRequestProvider_Factory create(
      Provider<AccountOttProvider> accountOttProviderProvider,
      Provider<Preferences> preferencesProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AccountPermissionUriBuilder> accountPermissionUriBuilderProvider) {
    return new AccountPermissionRequestProvider_Factory(accountOttProviderProvider, preferencesProvider, dispatcherProvider, accountPermissionUriBuilderProvider);
  }

  // Builds from ready dependencies. The order must match the Kotlin constructor: OTT provider,
  // preferences, dispatcher, URI builder.
  public static AccountPermissionRequestProvider newInstance(AccountOttProvider accountOttProvider,
      Preferences preferences, CoroutineDispatcher dispatcher,
      AccountPermissionUriBuilder accountPermissionUriBuilder) {
    return new AccountPermissionRequestProvider(accountOttProvider, preferences, dispatcher, accountPermissionUriBuilder);
  }
}
