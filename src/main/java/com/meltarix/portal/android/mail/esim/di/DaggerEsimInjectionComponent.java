/*
 * Builds the eSIM dependency graph from one EsimInjectionModule and exposes it through
 * EsimInjectionComponent. Callers obtain a Builder from builder(), pass a non-null module, then
 * call build(). The component constructor wires every provider once in initialize, in dependency
 * order. The only public entry, provideEsimApi, returns an EsimApi assembled from a data-store
 * manager and a shop-offer communicator. That communicator is in turn built from a
 * network-communicator provider, an OkHttpClient and a Context. Providers wrapped in SingleCheck
 * keep their first result, so later provideEsimApi calls get the same EsimApi.
 */
package com.meltarix.portal.android.mail.esim.di;

import android.content.Context;

import com.meltarix.portal.android.mail.esim.EsimApi;
import com.meltarix.portal.android.mail.esim.data.local.ESimDataStoreManager;
import com.meltarix.portal.android.mail.esim.data.network.EsimShopOfferCommunicator;
import com.meltarix.portal.android.mail.esim.data.network.EsimShopOfferCommunicator_Factory;
import com.meltarix.portal.android.mail.esim.data.network.EsimShopOfferNetworkCommunicatorProvider;
import com.meltarix.portal.android.mail.esim.data.network.EsimShopOfferNetworkCommunicatorProvider_Factory;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import okhttp3.OkHttpClient;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerEsimInjectionComponent {
  private DaggerEsimInjectionComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  // Collects the single required module; build() throws IllegalStateException through
  // checkBuilderRequirement when esimInjectionModule was never set.
  public static final class Builder {
    private EsimInjectionModule esimInjectionModule;

    private Builder() {
    }

    /**
     * A null argument throws NullPointerException here, so build() never sees an explicitly passed
     * null; calling this twice keeps the last module.
     */
    public Builder esimInjectionModule(EsimInjectionModule esimInjectionModule) {
      this.esimInjectionModule = Preconditions.checkNotNull(esimInjectionModule);
      return this;
    }

    public EsimInjectionComponent build() {
      Preconditions.checkBuilderRequirement(esimInjectionModule, EsimInjectionModule.class);
      return new EsimInjectionComponentImpl(esimInjectionModule);
    }
  }

  // Each provider field is assigned exactly once in initialize and only read afterwards.
  private static final class EsimInjectionComponentImpl implements EsimInjectionComponent {
    private final EsimInjectionComponentImpl esimInjectionComponentImpl = this;

    private Provider<ESimDataStoreManager> provideEsimDataStoreManager$esim_webdeReleaseProvider;

    private Provider<NetworkCommunicatorProvider> provideNetworkCommunicatorProvider$esim_webdeReleaseProvider;

    private Provider<OkHttpClient> provideOkHttpClient$esim_webdeReleaseProvider;

    private Provider<Context> provideContext$esim_webdeReleaseProvider;

    private Provider<EsimShopOfferNetworkCommunicatorProvider> esimShopOfferNetworkCommunicatorProvider;

    private Provider<EsimShopOfferCommunicator> esimShopOfferCommunicatorProvider;

    private Provider<EsimApi> provideEsimApi$esim_webdeReleaseProvider;

    private EsimInjectionComponentImpl(EsimInjectionModule esimInjectionModuleParam) {

      initialize(esimInjectionModuleParam);

    }

    /**
     * Goes through the SingleCheck-wrapped provider, so the module's EsimApi method runs on the
     * first call and later calls return that same instance.
     */
    @Override
    public EsimApi provideEsimApi() {
      return provideEsimApi$esim_webdeReleaseProvider.get();
    }

    @SuppressWarnings({"KotlinInternal", "KotlinInternalInJava"})
    private void initialize(final EsimInjectionModule esimInjectionModuleParam) {
      // After the first get() completes, SingleCheck returns the cached data-store manager instead
      // of asking the module again.
      this.provideEsimDataStoreManager$esim_webdeReleaseProvider = SingleCheck.provider(EsimInjectionModule_ProvideEsimDataStoreManager$esim_webdeReleaseFactory.create(esimInjectionModuleParam));

      // Left unwrapped because its factory is unscoped, so every get() on this provider calls the
      // module's method anew.
      this.provideNetworkCommunicatorProvider$esim_webdeReleaseProvider = EsimInjectionModule_ProvideNetworkCommunicatorProvider$esim_webdeReleaseFactory.create(esimInjectionModuleParam);

      this.provideOkHttpClient$esim_webdeReleaseProvider = SingleCheck.provider(EsimInjectionModule_ProvideOkHttpClient$esim_webdeReleaseFactory.create(esimInjectionModuleParam));

      this.provideContext$esim_webdeReleaseProvider = SingleCheck.provider(EsimInjectionModule_ProvideContext$esim_webdeReleaseFactory.create(esimInjectionModuleParam));

      // Receives the providers themselves, not their values, so nothing is created until a
      // communicator is requested; the three fields above must already be assigned or null
      // providers would be captured.
      this.esimShopOfferNetworkCommunicatorProvider = EsimShopOfferNetworkCommunicatorProvider_Factory.create(provideNetworkCommunicatorProvider$esim_webdeReleaseProvider, provideOkHttpClient$esim_webdeReleaseProvider, provideContext$esim_webdeReleaseProvider);

      this.esimShopOfferCommunicatorProvider = EsimShopOfferCommunicator_Factory.create(esimShopOfferNetworkCommunicatorProvider);

      // Must come last because it captures the data-store and communicator providers assigned
      // above; SingleCheck makes the resulting EsimApi a per-component singleton.
      this.provideEsimApi$esim_webdeReleaseProvider = SingleCheck.provider(EsimInjectionModule_ProvideEsimApi$esim_webdeReleaseFactory.create(esimInjectionModuleParam, provideEsimDataStoreManager$esim_webdeReleaseProvider, esimShopOfferCommunicatorProvider));
    }
  }
}
