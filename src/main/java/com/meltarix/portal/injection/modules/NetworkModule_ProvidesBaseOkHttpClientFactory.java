/*
 * Supplies the base OkHttpClient that NetworkModule.providesBaseOkHttpClient builds from a Context
 * and Preferences. get resolves both providers and passes them through the static method, which
 * calls the module and refuses null. The @Singleton scope metadata marks the binding as one
 * instance per component, but this class does not cache anything, so that sharing depends on what
 * wraps the factory.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.account.Preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
public final class NetworkModule_ProvidesBaseOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  public NetworkModule_ProvidesBaseOkHttpClientFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OkHttpClient get() {
    return providesBaseOkHttpClient(module, contextProvider.get(), preferencesProvider.get());
  }

  public static NetworkModule_ProvidesBaseOkHttpClientFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<Preferences> preferencesProvider) {
    return new NetworkModule_ProvidesBaseOkHttpClientFactory(module, contextProvider, preferencesProvider);
  }

  public static OkHttpClient providesBaseOkHttpClient(NetworkModule instance, Context context,
      Preferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.providesBaseOkHttpClient(context, preferences));
  }
}
