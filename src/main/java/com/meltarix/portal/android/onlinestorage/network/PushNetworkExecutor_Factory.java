/*
 * Dagger Factory for PushNetworkExecutor: get fetches a Context, an OkHttpClient and a
 * SessionController and passes them to newInstance. Each call builds a new executor. Because the
 * executor builds its Retrofit API in its constructor, each get also reads the push service URL
 * and creates a new API proxy over the given client.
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
public final class PushNetworkExecutor_Factory implements Factory<PushNetworkExecutor> {
  private final Provider<Context> contextProvider;

  // The client this provider returns carries all of the executor's requests, with whatever
  // interceptors it was configured with.
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SessionController> sessionControllerProvider;

  public PushNetworkExecutor_Factory(Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<SessionController> sessionControllerProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  @Override
  public PushNetworkExecutor get() {
    return newInstance(contextProvider.get(), okHttpClientProvider.get(), sessionControllerProvider.get());
  }

  // Stores the three providers only; no executor exists until get is called.
  public static PushNetworkExecutor_Factory create(Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<SessionController> sessionControllerProvider) {
    return new PushNetworkExecutor_Factory(contextProvider, okHttpClientProvider, sessionControllerProvider);
  }

  public static PushNetworkExecutor newInstance(Context context, OkHttpClient okHttpClient, SessionController sessionController) {
    return new PushNetworkExecutor(context, okHttpClient, sessionController);
  }
}
