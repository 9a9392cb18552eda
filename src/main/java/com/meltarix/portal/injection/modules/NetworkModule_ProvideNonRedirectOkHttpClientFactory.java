/*
 * Builds the module's non-redirect OkHttpClient on top of another OkHttpClient binding. get()
 * first pulls the base client from clientProvider, then hands it to the module's
 * provideNonRedirectOkHttpClient and rejects a null result. Nothing is cached here, so each get()
 * fetches a base client and calls the module again.
 */
package com.meltarix.portal.injection.modules;

import okhttp3.OkHttpClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class NetworkModule_ProvideNonRedirectOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  // Read in get() and not in the constructor, so the base client is requested only when this
  // binding is asked for, not when the factory is built.
  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideNonRedirectOkHttpClientFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideNonRedirectOkHttpClient(module, clientProvider.get());
  }

  public static NetworkModule_ProvideNonRedirectOkHttpClientFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideNonRedirectOkHttpClientFactory(module, clientProvider);
  }

  public static OkHttpClient provideNonRedirectOkHttpClient(NetworkModule instance,
      OkHttpClient client) {
    // A null from the module ends in a NullPointerException here rather than in an injected null.
    return Preconditions.checkNotNullFromProvides(instance.provideNonRedirectOkHttpClient(client));
  }
}
