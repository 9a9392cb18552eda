/*
 * Builds DomainRepo objects from three dependencies: a SharedPreferences, a DomainFetcher and a
 * DomainDao, each reached through its own Provider held in a final field. get() resolves all three
 * at call time and passes them to newInstance, which calls the DomainRepo constructor. create()
 * only stores the providers, so nothing is resolved until get() runs.
 */
package com.meltarix.portal.android.mail.emig;

import android.content.SharedPreferences;

import com.meltarix.portal.android.mail.emig.network.DomainFetcher;
import com.meltarix.portal.android.mail.emig.room.DomainDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The metadata records the EmigDomainsScope scope and a Named qualifier on an injected value. The
 * factory itself does not cache, so keeping one DomainRepo per scope is left to whatever wraps it.
 */
@ScopeMetadata("com.meltarix.portal.android.mail.emig.di.EmigDomainsScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class DomainRepo_Factory implements Factory<DomainRepo> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DomainFetcher> domainFetcherProvider;

  private final Provider<DomainDao> domainDaoProvider;

  public DomainRepo_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DomainFetcher> domainFetcherProvider, Provider<DomainDao> domainDaoProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.domainFetcherProvider = domainFetcherProvider;
    this.domainDaoProvider = domainDaoProvider;
  }

  @Override
  public DomainRepo get() {
    // Resolution order is preferences, then fetcher, then DAO. A provider that throws stops
    // construction before any DomainRepo is built.
    return newInstance(sharedPreferencesProvider.get(), domainFetcherProvider.get(), domainDaoProvider.get());
  }

  public static DomainRepo_Factory create(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DomainFetcher> domainFetcherProvider, Provider<DomainDao> domainDaoProvider) {
    return new DomainRepo_Factory(sharedPreferencesProvider, domainFetcherProvider, domainDaoProvider);
  }

  public static DomainRepo newInstance(SharedPreferences sharedPreferences,
      DomainFetcher domainFetcher, DomainDao domainDao) {
    return new DomainRepo(sharedPreferences, domainFetcher, domainDao);
  }
}
