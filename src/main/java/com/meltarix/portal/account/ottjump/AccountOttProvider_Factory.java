/*
 * Dagger factory for AccountOttProvider. It stores providers for the context, the HTTP client and
 * the dispatcher, and on each get() draws all three to build a new instance through newInstance.
 */
package com.meltarix.portal.account.ottjump;

import android.content.Context;
import kotlinx.coroutines.CoroutineDispatcher;
import okhttp3.OkHttpClient;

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
public final class AccountOttProvider_Factory implements Factory<AccountOttProvider> {
  private final Provider<Context> contextProvider;

  // Supplies the client that AccountOttProvider reads the Location header from, so its binding
  // must not follow redirects. The constructor asks for it under @Named("nonRedirect").
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public AccountOttProvider_Factory(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AccountOttProvider get() {
    // Each get() draws a context, a client and a dispatcher anew, in constructor order.
    return newInstance(contextProvider.get(), okHttpClientProvider.get(), dispatcherProvider.get());
  }

  public static AccountOttProvider_Factory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AccountOttProvider_Factory(contextProvider, okHttpClientProvider, dispatcherProvider);
  }

  // Builds from ready dependencies for callers that have no providers. Nothing is checked for null
  // here.
  public static AccountOttProvider newInstance(Context context, OkHttpClient okHttpClient,
      CoroutineDispatcher dispatcher) {
    return new AccountOttProvider(context, okHttpClient, dispatcher);
  }
}
