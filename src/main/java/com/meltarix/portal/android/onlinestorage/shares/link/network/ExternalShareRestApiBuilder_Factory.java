/*
 * Supplies ExternalShareRestApiBuilder objects from a Context provider and an OkHttpClient
 * provider. get() asks both providers each time and builds a new builder, keeping no instance
 * itself.
 */
package com.meltarix.portal.android.onlinestorage.shares.link.network;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExternalShareRestApiBuilder_Factory implements Factory<ExternalShareRestApiBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  // Only stores the providers; nothing is fetched until get() runs.
  public ExternalShareRestApiBuilder_Factory(Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ExternalShareRestApiBuilder get() {
    return newInstance(contextProvider.get(), okHttpClientProvider.get());
  }

  // Makes a new factory on each call.
  public static ExternalShareRestApiBuilder_Factory create(Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ExternalShareRestApiBuilder_Factory(contextProvider, okHttpClientProvider);
  }

  // Direct construction from objects already obtained. get() uses it, and it can also be called
  // without providers.
  public static ExternalShareRestApiBuilder newInstance(Context context, OkHttpClient okHttpClient) {
    return new ExternalShareRestApiBuilder(context, okHttpClient);
  }
}
