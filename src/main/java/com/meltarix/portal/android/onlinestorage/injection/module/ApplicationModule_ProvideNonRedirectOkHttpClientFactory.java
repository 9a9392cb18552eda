/*
 * Supplies an OkHttpClient built from another OkHttpClient. get obtains the input client from
 * okHttpClientProvider, hands it to ApplicationModule.provideNonRedirectOkHttpClient and
 * null-checks what comes back. The static provideNonRedirectOkHttpClient does the last two steps
 * for a caller that already holds a client.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import okhttp3.OkHttpClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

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
public final class ApplicationModule_ProvideNonRedirectOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApplicationModule module;

  // Supplies the client passed into the module method. It is read only when get runs, once per
  // call.
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApplicationModule_ProvideNonRedirectOkHttpClientFactory(ApplicationModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideNonRedirectOkHttpClient(module, okHttpClientProvider.get());
  }

  public static ApplicationModule_ProvideNonRedirectOkHttpClientFactory create(
      ApplicationModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApplicationModule_ProvideNonRedirectOkHttpClientFactory(module, okHttpClientProvider);
  }

  public static OkHttpClient provideNonRedirectOkHttpClient(ApplicationModule instance,
      OkHttpClient okHttpClient) {
    // Throws NullPointerException if the module returns null instead of a client.
    return Preconditions.checkNotNullFromProvides(instance.provideNonRedirectOkHttpClient(okHttpClient));
  }
}
