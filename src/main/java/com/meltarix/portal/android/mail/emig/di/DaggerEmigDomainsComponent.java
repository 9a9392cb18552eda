/*
 * Assembles the trusted-domains object graph from one EmigDomainsInjectionModule. builder() takes
 * the module, build() wires a provider for each binding, and getDomainRepo hands out the
 * repository. Each provider is created only after the providers it is given, ending in the
 * DomainRepo provider, which pulls the preferences, the fetcher and the DAO. Scoped bindings are
 * wrapped so they are made once per component; unscoped ones are made anew on each request.
 */
package com.meltarix.portal.android.mail.emig.di;

import android.content.SharedPreferences;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.emig.DomainRepo;
import com.meltarix.portal.android.mail.emig.DomainRepo_Factory;
import com.meltarix.portal.android.mail.emig.network.DomainFetcher;
import com.meltarix.portal.android.mail.emig.network.DomainFetcher_Factory;
import com.meltarix.portal.android.mail.emig.room.DomainDao;
import com.meltarix.portal.android.mail.emig.room.DomainDatabase;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import okhttp3.OkHttpClient;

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
public final class DaggerEmigDomainsComponent {
  private DaggerEmigDomainsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private EmigDomainsInjectionModule emigDomainsInjectionModule;

    private Builder() {
    }

    public Builder emigDomainsInjectionModule(
        EmigDomainsInjectionModule emigDomainsInjectionModule) {
      // A null module fails here at once with a NullPointerException, rather than later at
      // build().
      this.emigDomainsInjectionModule = Preconditions.checkNotNull(emigDomainsInjectionModule);
      return this;
    }

    public EmigDomainsComponent build() {
      // Calling build() before a module is set throws an IllegalStateException.
      Preconditions.checkBuilderRequirement(emigDomainsInjectionModule, EmigDomainsInjectionModule.class);
      return new EmigDomainsComponentImpl(emigDomainsInjectionModule);
    }
  }

  private static final class EmigDomainsComponentImpl implements EmigDomainsComponent {
    private final EmigDomainsComponentImpl emigDomainsComponentImpl = this;

    private Provider<SharedPreferences> provideEmigDomainSharedPreferencesProvider;

    private Provider<NetworkCommunicatorProvider> provideNetworkCommunicatorProvider;

    private Provider<AccountManager> provideAccountManagerProvider;

    private Provider<OkHttpClient> provideOkhttpClientProvider;

    private Provider<DomainFetcher> domainFetcherProvider;

    private Provider<DomainDatabase> provideDomainDatabaseProvider;

    private Provider<DomainDao> provideDomainDaoProvider;

    private Provider<DomainRepo> domainRepoProvider;

    private EmigDomainsComponentImpl(EmigDomainsInjectionModule emigDomainsInjectionModuleParam) {

      initialize(emigDomainsInjectionModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final EmigDomainsInjectionModule emigDomainsInjectionModuleParam) {
      // SingleCheck caches the first value for the Reusable bindings without locking, so two
      // threads may each build one. The preferences and the client are the same objects either
      // way.
      this.provideEmigDomainSharedPreferencesProvider = SingleCheck.provider(EmigDomainsInjectionModule_ProvideEmigDomainSharedPreferencesFactory.create(emigDomainsInjectionModuleParam));
      // Unscoped, so each get() calls into the module again, which asks the account and
      // authentication components anew.
      this.provideNetworkCommunicatorProvider = EmigDomainsInjectionModule_ProvideNetworkCommunicatorProviderFactory.create(emigDomainsInjectionModuleParam);
      this.provideAccountManagerProvider = EmigDomainsInjectionModule_ProvideAccountManagerFactory.create(emigDomainsInjectionModuleParam);
      this.provideOkhttpClientProvider = SingleCheck.provider(EmigDomainsInjectionModule_ProvideOkhttpClientFactory.create(emigDomainsInjectionModuleParam));
      // The fetcher is unscoped, but the repository below is held once, so in practice one fetcher
      // lives inside it.
      this.domainFetcherProvider = DomainFetcher_Factory.create(provideNetworkCommunicatorProvider, provideAccountManagerProvider, provideOkhttpClientProvider);
      // DoubleCheck locks on first use, so the database, DAO and repository each exist once per
      // component, even under concurrent first calls.
      this.provideDomainDatabaseProvider = DoubleCheck.provider(EmigDomainsInjectionModule_ProvideDomainDatabaseFactory.create(emigDomainsInjectionModuleParam));
      this.provideDomainDaoProvider = DoubleCheck.provider(EmigDomainsInjectionModule_ProvideDomainDaoFactory.create(emigDomainsInjectionModuleParam, provideDomainDatabaseProvider));
      this.domainRepoProvider = DoubleCheck.provider(DomainRepo_Factory.create(provideEmigDomainSharedPreferencesProvider, domainFetcherProvider, provideDomainDaoProvider));
    }

    @Override
    public DomainRepo getDomainRepo() {
      // Every call returns the same DomainRepo for this component.
      return domainRepoProvider.get();
    }
  }
}
