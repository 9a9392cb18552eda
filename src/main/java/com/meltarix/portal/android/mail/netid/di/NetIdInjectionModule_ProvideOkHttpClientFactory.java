/*
 * Exposes the OkHttpClient that NetIdInjectionModule builds as a Dagger Factory in NetIdScope.
 * Each get() goes through the static provideOkHttpClient(), which calls the module. Sharing one
 * client depends on what the module returns and on scope caching, not on this class.
 */
package com.meltarix.portal.android.mail.netid.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.meltarix.portal.android.mail.netid.NetIdScope")
public final class NetIdInjectionModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetIdInjectionModule module;

  public NetIdInjectionModule_ProvideOkHttpClientFactory(NetIdInjectionModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }

  public static NetIdInjectionModule_ProvideOkHttpClientFactory create(
      NetIdInjectionModule module) {
    return new NetIdInjectionModule_ProvideOkHttpClientFactory(module);
  }

  /**
   * A null client from the module throws a NullPointerException here, through
   * checkNotNullFromProvides, rather than failing later at the first request.
   */
  public static OkHttpClient provideOkHttpClient(NetIdInjectionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
  }
}
