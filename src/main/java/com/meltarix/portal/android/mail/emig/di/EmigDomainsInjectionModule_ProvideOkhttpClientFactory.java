/*
 * Supplies the OkHttpClient from EmigDomainsInjectionModule by calling its provideOkhttpClient
 * method whenever get() runs, with no dependencies beyond the module itself.
 */
package com.meltarix.portal.android.mail.emig.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

/**
 * Reusable scope is recorded as metadata only; a component may reuse a client, but this factory
 * keeps no cache and asks the module anew each time.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class EmigDomainsInjectionModule_ProvideOkhttpClientFactory implements Factory<OkHttpClient> {
  private final EmigDomainsInjectionModule module;

  public EmigDomainsInjectionModule_ProvideOkhttpClientFactory(EmigDomainsInjectionModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkhttpClient(module);
  }

  public static EmigDomainsInjectionModule_ProvideOkhttpClientFactory create(
      EmigDomainsInjectionModule module) {
    return new EmigDomainsInjectionModule_ProvideOkhttpClientFactory(module);
  }

  public static OkHttpClient provideOkhttpClient(EmigDomainsInjectionModule instance) {
    // A null client from the module throws a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideOkhttpClient());
  }
}
