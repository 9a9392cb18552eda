/*
 * Dagger factory for OttJumpUrlProvider. It stores providers of the OTT provider and the
 * dispatcher, and each get() draws both and builds a new OttJumpUrlProvider through newInstance.
 */
package com.meltarix.portal.account.ottjump;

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
public final class OttJumpUrlProvider_Factory implements Factory<OttJumpUrlProvider> {
  private final Provider<AccountOttProvider> accountOttProviderProvider;

  // The dispatcher drawn here is the one getOttJumpResult runs the whole token and HTTP exchange
  // on.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public OttJumpUrlProvider_Factory(Provider<AccountOttProvider> accountOttProviderProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.accountOttProviderProvider = accountOttProviderProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public OttJumpUrlProvider get() {
    return newInstance(accountOttProviderProvider.get(), dispatcherProvider.get());
  }

  // Only stores the providers; nothing is drawn until get() runs.
  public static OttJumpUrlProvider_Factory create(
      Provider<AccountOttProvider> accountOttProviderProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new OttJumpUrlProvider_Factory(accountOttProviderProvider, dispatcherProvider);
  }

  // Builds from ready dependencies, in the constructor's order: OTT provider, then dispatcher.
  public static OttJumpUrlProvider newInstance(AccountOttProvider accountOttProvider,
      CoroutineDispatcher dispatcher) {
    return new OttJumpUrlProvider(accountOttProvider, dispatcher);
  }
}
