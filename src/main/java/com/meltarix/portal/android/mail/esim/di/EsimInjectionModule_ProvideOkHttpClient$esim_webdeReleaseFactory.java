/*
 * Adapts EsimInjectionModule's OkHttpClient method to a Factory. The static helper calls the
 * module and rejects a null result. The component wraps this factory in SingleCheck, so the
 * shop-offer network path shares one client per component.
 */
package com.meltarix.portal.android.mail.esim.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EsimInjectionModule_ProvideOkHttpClient$esim_webdeReleaseFactory implements Factory<OkHttpClient> {
  private final EsimInjectionModule module;

  public EsimInjectionModule_ProvideOkHttpClient$esim_webdeReleaseFactory(
      EsimInjectionModule module) {
    this.module = module;
  }

  // No client is cached here; each call reaches the module's method.
  @Override
  public OkHttpClient get() {
    return provideOkHttpClient$esim_webdeRelease(module);
  }

  public static EsimInjectionModule_ProvideOkHttpClient$esim_webdeReleaseFactory create(
      EsimInjectionModule module) {
    return new EsimInjectionModule_ProvideOkHttpClient$esim_webdeReleaseFactory(module);
  }

  // A null client from the module throws NullPointerException at this point.
  public static OkHttpClient provideOkHttpClient$esim_webdeRelease(EsimInjectionModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideOkHttpClient$esim_webdeRelease());
  }
}
