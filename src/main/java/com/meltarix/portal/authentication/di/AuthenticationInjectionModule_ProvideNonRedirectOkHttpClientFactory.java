/*
 * Supplies the OkHttpClient that AuthenticationInjectionModule.provideNonRedirectOkHttpClient
 * builds. Like the other OkHttpClient factory here, it carries a javax.inject.Named qualifier,
 * which is what keeps the two bindings of the same type apart. get() and the static
 * provideNonRedirectOkHttpClient both reach the module method, and this class keeps no client.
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
public final class AuthenticationInjectionModule_ProvideNonRedirectOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AuthenticationInjectionModule module;

  public AuthenticationInjectionModule_ProvideNonRedirectOkHttpClientFactory(
      AuthenticationInjectionModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideNonRedirectOkHttpClient(module);
  }

  public static AuthenticationInjectionModule_ProvideNonRedirectOkHttpClientFactory create(
      AuthenticationInjectionModule module) {
    return new AuthenticationInjectionModule_ProvideNonRedirectOkHttpClientFactory(module);
  }

  public static OkHttpClient provideNonRedirectOkHttpClient(AuthenticationInjectionModule module) {
    // A null client from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideNonRedirectOkHttpClient());
  }
}
