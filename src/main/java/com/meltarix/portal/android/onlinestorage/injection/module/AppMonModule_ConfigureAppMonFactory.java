/*
 * Supplies AppMon instances to the component by pulling a context, a HostApi and an OkHttpClient
 * from their providers and passing them to AppMonModule.configureAppMon. get() asks each provider
 * again on every call and builds a new AppMon, while the static configureAppMon lets callers that
 * already hold the three values skip the providers.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;
import com.meltarix.portal.android.lib.appmon.AppMon;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import okhttp3.OkHttpClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The recorded Singleton scope is only metadata: this class keeps no instance, so one shared
 * AppMon depends on the component wrapping the factory in a caching provider.
 */
@ScopeMetadata("javax.inject.Singleton")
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
public final class AppMonModule_ConfigureAppMonFactory implements Factory<AppMon> {
  private final AppMonModule module;

  private final Provider<Context> contextProvider;

  private final Provider<HostApi> hostApiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppMonModule_ConfigureAppMonFactory(AppMonModule module, Provider<Context> contextProvider,
      Provider<HostApi> hostApiProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.hostApiProvider = hostApiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AppMon get() {
    return configureAppMon(module, contextProvider.get(), hostApiProvider.get(), okHttpClientProvider.get());
  }

  public static AppMonModule_ConfigureAppMonFactory create(AppMonModule module,
      Provider<Context> contextProvider, Provider<HostApi> hostApiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppMonModule_ConfigureAppMonFactory(module, contextProvider, hostApiProvider, okHttpClientProvider);
  }

  public static AppMon configureAppMon(AppMonModule instance, Context context, HostApi hostApi,
      OkHttpClient okHttpClient) {
    // A null from the module method fails here with a NullPointerException instead of reaching the
    // injected class.
    return Preconditions.checkNotNullFromProvides(instance.configureAppMon(context, hostApi, okHttpClient));
  }
}
