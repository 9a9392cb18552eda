/*
 * Dagger factory for AccountPermissionOttJumpResultProvider. It holds providers of the permission
 * request provider and the OTT URL provider, and each get() draws both and builds a new instance
 * through newInstance. create and the constructor only keep the providers.
 */
package com.meltarix.portal.account.permission;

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
public final class AccountPermissionOttJumpResultProvider_Factory implements Factory<AccountPermissionOttJumpResultProvider> {
  // Drawn on every get(). Whether the request provider it returns is shared or fresh depends on
  // its binding.
  private final Provider<AccountPermissionRequestProvider> accountPermissionRequestProviderProvider;

  private final Provider<OttJumpUrlProvider> ottJumpUrlProviderProvider;

  public AccountPermissionOttJumpResultProvider_Factory(
      Provider<AccountPermissionRequestProvider> accountPermissionRequestProviderProvider,
      Provider<OttJumpUrlProvider> ottJumpUrlProviderProvider) {
    this.accountPermissionRequestProviderProvider = accountPermissionRequestProviderProvider;
    this.ottJumpUrlProviderProvider = ottJumpUrlProviderProvider;
  }

  @Override
  public AccountPermissionOttJumpResultProvider get() {
    // Arguments follow the constructor's order: request provider first, then URL provider. Their
    // types differ, so a swap would not compile.
    return newInstance(accountPermissionRequestProviderProvider.get(), ottJumpUrlProviderProvider.get());
  }

  public static AccountPermissionOttJumpResultProvider_Factory create(
      Provider<AccountPermissionRequestProvider> accountPermissionRequestProviderProvider,
      Provider<OttJumpUrlProvider> ottJumpUrlProviderProvider) {
    return new AccountPermissionOttJumpResultProvider_Factory(accountPermissionRequestProviderProvider, ottJumpUrlProviderProvider);
  }

  // Builds straight from ready dependencies, for callers that hold no providers.
  public static AccountPermissionOttJumpResultProvider newInstance(
      AccountPermissionRequestProvider accountPermissionRequestProvider,
      OttJumpUrlProvider ottJumpUrlProvider) {
    return new AccountPermissionOttJumpResultProvider(accountPermissionRequestProvider, ottJumpUrlProvider);
  }
}
