/*
 * Exposes a named SharedPreferences from EmigDomainsInjectionModule by delegating each get() to
 * provideEmigDomainSharedPreferences on the module stored at construction.
 */
package com.meltarix.portal.android.mail.emig.di;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Reusable scope and the Named qualifier are recorded as metadata. Reusable lets a component keep
 * and reuse an instance but does not require it, and this class keeps none itself.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class EmigDomainsInjectionModule_ProvideEmigDomainSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final EmigDomainsInjectionModule module;

  public EmigDomainsInjectionModule_ProvideEmigDomainSharedPreferencesFactory(
      EmigDomainsInjectionModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideEmigDomainSharedPreferences(module);
  }

  public static EmigDomainsInjectionModule_ProvideEmigDomainSharedPreferencesFactory create(
      EmigDomainsInjectionModule module) {
    return new EmigDomainsInjectionModule_ProvideEmigDomainSharedPreferencesFactory(module);
  }

  public static SharedPreferences provideEmigDomainSharedPreferences(
      EmigDomainsInjectionModule instance) {
    // A null from the module becomes a NullPointerException, so the named preferences binding
    // never injects null.
    return Preconditions.checkNotNullFromProvides(instance.provideEmigDomainSharedPreferences());
  }
}
