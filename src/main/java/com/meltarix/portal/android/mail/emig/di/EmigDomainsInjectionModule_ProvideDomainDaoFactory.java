/*
 * Produces a DomainDao by passing a DomainDatabase to the module's provideDomainDao method, so the
 * DAO always comes from a database resolved through the injected provider. get() resolves the
 * database first and then calls the static helper, which both the instance path and direct callers
 * share.
 */
package com.meltarix.portal.android.mail.emig.di;

import com.meltarix.portal.android.mail.emig.room.DomainDao;
import com.meltarix.portal.android.mail.emig.room.DomainDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Scope metadata names EmigDomainsScope, yet this class stores no DAO; any single-instance
 * guarantee comes from the component that wraps this factory.
 */
@ScopeMetadata("com.meltarix.portal.android.mail.emig.di.EmigDomainsScope")
@QualifierMetadata
@DaggerGenerated
public final class EmigDomainsInjectionModule_ProvideDomainDaoFactory implements Factory<DomainDao> {
  private final EmigDomainsInjectionModule module;

  private final Provider<DomainDatabase> domainDatabaseProvider;

  public EmigDomainsInjectionModule_ProvideDomainDaoFactory(EmigDomainsInjectionModule module,
      Provider<DomainDatabase> domainDatabaseProvider) {
    this.module = module;
    this.domainDatabaseProvider = domainDatabaseProvider;
  }

  @Override
  public DomainDao get() {
    // The database provider is asked on each call, so a DAO is only as shared as the database
    // instance that provider returns.
    return provideDomainDao(module, domainDatabaseProvider.get());
  }

  public static EmigDomainsInjectionModule_ProvideDomainDaoFactory create(
      EmigDomainsInjectionModule module, Provider<DomainDatabase> domainDatabaseProvider) {
    return new EmigDomainsInjectionModule_ProvideDomainDaoFactory(module, domainDatabaseProvider);
  }

  public static DomainDao provideDomainDao(EmigDomainsInjectionModule instance,
      DomainDatabase domainDatabase) {
    // A null from provideDomainDao throws a NullPointerException rather than reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideDomainDao(domainDatabase));
  }
}
