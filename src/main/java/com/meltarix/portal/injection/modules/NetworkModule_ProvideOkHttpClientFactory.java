/*
 * Supplies the module's OkHttpClient built from a base OkHttpClient and a set of interceptors.
 * get() reads clientProvider, then interceptorsProvider, and passes both to
 * NetworkModule.provideOkHttpClient, whose null result is rejected. The factory keeps no client,
 * so every get() reads both providers again and asks the module for a fresh result.
 */
package com.meltarix.portal.injection.modules;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;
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
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  // A Set binding, so all contributed interceptors arrive as one collection; an empty set is
  // passed on to the module unchanged.
  private final Provider<Set<Interceptor>> interceptorsProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Set<Interceptor>> interceptorsProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, clientProvider.get(), interceptorsProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Set<Interceptor>> interceptorsProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, clientProvider, interceptorsProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance, OkHttpClient client,
      Set<Interceptor> interceptors) {
    // Throws a NullPointerException if the module returns null instead of a client.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(client, interceptors));
  }
}
