/*
 * Supplies OTTProvider instances to Dagger. The factory keeps one Provider for the Application and
 * one for the OkHttpClient, and create() only stores them, so neither dependency is resolved until
 * get() runs. get() asks each provider for its value and hands both to newInstance, which calls
 * the OTTProvider constructor directly.
 */
package com.meltarix.portal.ui.post;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class OTTProvider_Factory implements Factory<OTTProvider> {
  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public OTTProvider_Factory(Provider<Application> applicationProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.applicationProvider = applicationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OTTProvider get() {
    // Both providers are queried on every call, in constructor argument order.
    return newInstance(applicationProvider.get(), okHttpClientProvider.get());
  }

  public static OTTProvider_Factory create(Provider<Application> applicationProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new OTTProvider_Factory(applicationProvider, okHttpClientProvider);
  }

  public static OTTProvider newInstance(Application application, OkHttpClient okHttpClient) {
    return new OTTProvider(application, okHttpClient);
  }
}
