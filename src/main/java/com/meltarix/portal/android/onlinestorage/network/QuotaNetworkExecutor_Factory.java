/*
 * Dagger factory that builds a new QuotaNetworkExecutor on every get(), reading the context, HTTP
 * client and session controller from their providers at that moment. create() only wraps the
 * providers, and newInstance() builds an executor from values the caller already holds. The
 * factory keeps no instance of its own, so any sharing of one executor is up to whoever wraps it.
 */
package com.meltarix.portal.android.onlinestorage.network;

import android.content.Context;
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
public final class QuotaNetworkExecutor_Factory implements Factory<QuotaNetworkExecutor> {
  // The providers are only stored here and are asked for values inside get(), so each call
  // receives whatever the providers return then.
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SessionController> sessionControllerProvider;

  public QuotaNetworkExecutor_Factory(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SessionController> sessionControllerProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  @Override
  public QuotaNetworkExecutor get() {
    // Arguments go in constructor order: context, HTTP client, session controller.
    return newInstance(contextProvider.get(), okHttpClientProvider.get(), sessionControllerProvider.get());
  }

  public static QuotaNetworkExecutor_Factory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SessionController> sessionControllerProvider) {
    return new QuotaNetworkExecutor_Factory(contextProvider, okHttpClientProvider, sessionControllerProvider);
  }

  // Skips the providers, for callers whose dependencies are already resolved.
  public static QuotaNetworkExecutor newInstance(Context context, OkHttpClient okHttpClient,
      SessionController sessionController) {
    return new QuotaNetworkExecutor(context, okHttpClient, sessionController);
  }
}
