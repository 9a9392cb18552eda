/*
 * Supplies PixelOperationFactory by passing the client from the OkHttpClient provider to its
 * constructor. create() wraps the provider, and newInstance() builds directly from a client.
 */
package com.meltarix.portal.android.mail.tracking.operationqueue;

import okhttp3.OkHttpClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped: each get() builds a new factory over the tracking OkHttpClient.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PixelOperationFactory_Factory implements Factory<PixelOperationFactory> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public PixelOperationFactory_Factory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public PixelOperationFactory get() {
    // The client provider is asked on every get(). Whether all factories share one client depends
    // on how that binding is scoped.
    return newInstance(okHttpClientProvider.get());
  }

  public static PixelOperationFactory_Factory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new PixelOperationFactory_Factory(okHttpClientProvider);
  }

  public static PixelOperationFactory newInstance(OkHttpClient okHttpClient) {
    return new PixelOperationFactory(okHttpClient);
  }
}
