/*
 * Supplies LegacyLoginController objects to the dependency graph from a Context and an
 * OkHttpClient. create wraps both providers once. Each later get() resolves both providers again
 * and passes the values to newInstance, which calls the constructor.
 */
package com.meltarix.portal.authentication.login.legacy;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The AuthenticationScope name is only recorded here. This factory keeps no instance, so every
 * get() call returns a new controller.
 */
@ScopeMetadata("com.meltarix.portal.authentication.di.AuthenticationScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class LegacyLoginController_Factory implements Factory<LegacyLoginController> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public LegacyLoginController_Factory(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public LegacyLoginController get() {
    return newInstance(contextProvider.get(), okHttpClientProvider.get());
  }

  public static LegacyLoginController_Factory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new LegacyLoginController_Factory(contextProvider, okHttpClientProvider);
  }

  public static LegacyLoginController newInstance(Context context, OkHttpClient okHttpClient) {
    return new LegacyLoginController(context, okHttpClient);
  }
}
