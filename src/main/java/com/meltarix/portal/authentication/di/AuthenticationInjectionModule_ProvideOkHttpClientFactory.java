/*
 * Supplies the OkHttpClient from AuthenticationInjectionModule.provideOkHttpClient, kept apart
 * from the non-redirect client binding by its javax.inject.Named qualifier. Each get() passes the
 * stored module to the static provideOkHttpClient, so the module method runs on every call.
 */
package com.meltarix.portal.authentication.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("com.meltarix.portal.authentication.di.AuthenticationScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthenticationInjectionModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AuthenticationInjectionModule module;

  public AuthenticationInjectionModule_ProvideOkHttpClientFactory(
      AuthenticationInjectionModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }

  public static AuthenticationInjectionModule_ProvideOkHttpClientFactory create(
      AuthenticationInjectionModule module) {
    return new AuthenticationInjectionModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(AuthenticationInjectionModule module) {
    // Rejects a null client with a NullPointerException, so get() always returns a client or
    // throws.
    return Preconditions.checkNotNullFromProvides(module.provideOkHttpClient());
  }
}
