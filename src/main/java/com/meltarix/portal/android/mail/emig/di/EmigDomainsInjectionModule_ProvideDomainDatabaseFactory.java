/*
 * Supplies a DomainDatabase by calling provideDomainDatabase on the stored module each time get()
 * runs. No other dependencies are involved, and the static helper serves both get() and direct
 * callers.
 */
package com.meltarix.portal.android.mail.emig.di;

import com.meltarix.portal.android.mail.emig.room.DomainDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * EmigDomainsScope is recorded only as metadata; every get() reaches the module again, so caching
 * one database per scope depends on the component.
 */
@ScopeMetadata("com.meltarix.portal.android.mail.emig.di.EmigDomainsScope")
@QualifierMetadata
@DaggerGenerated
public final class EmigDomainsInjectionModule_ProvideDomainDatabaseFactory implements Factory<DomainDatabase> {
  private final EmigDomainsInjectionModule module;

  public EmigDomainsInjectionModule_ProvideDomainDatabaseFactory(
      EmigDomainsInjectionModule module) {
    this.module = module;
  }

  @Override
  public DomainDatabase get() {
    return provideDomainDatabase(module);
  }

  public static EmigDomainsInjectionModule_ProvideDomainDatabaseFactory create(
      EmigDomainsInjectionModule module) {
    return new EmigDomainsInjectionModule_ProvideDomainDatabaseFactory(module);
  }

  public static DomainDatabase provideDomainDatabase(EmigDomainsInjectionModule instance) {
    // A null database from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDomainDatabase());
  }
}
