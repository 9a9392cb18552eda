/*
 * Produces an EsimApi from the module, given an ESimDataStoreManager and an
 * EsimShopOfferCommunicator. Both dependencies are held as providers and resolved only inside
 * get(). Their values are passed to the module's method, and the result is null-checked. Each
 * get() resolves both providers and calls the module again. DaggerEsimInjectionComponent adds
 * caching by wrapping this factory in SingleCheck.
 */
package com.meltarix.portal.android.mail.esim.di;

import com.meltarix.portal.android.mail.esim.EsimApi;
import com.meltarix.portal.android.mail.esim.data.local.ESimDataStoreManager;
import com.meltarix.portal.android.mail.esim.data.network.EsimShopOfferCommunicator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EsimInjectionModule_ProvideEsimApi$esim_webdeReleaseFactory implements Factory<EsimApi> {
  private final EsimInjectionModule module;

  // Kept as a provider so the data-store manager is created only when get() runs, not when the
  // factory is built.
  private final Provider<ESimDataStoreManager> dataStoreManagerProvider;

  private final Provider<EsimShopOfferCommunicator> esimShopOfferCommunicatorProvider;

  public EsimInjectionModule_ProvideEsimApi$esim_webdeReleaseFactory(EsimInjectionModule module,
      Provider<ESimDataStoreManager> dataStoreManagerProvider,
      Provider<EsimShopOfferCommunicator> esimShopOfferCommunicatorProvider) {
    this.module = module;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.esimShopOfferCommunicatorProvider = esimShopOfferCommunicatorProvider;
  }

  @Override
  public EsimApi get() {
    // Arguments evaluate left to right, so the data-store manager is fetched before the
    // communicator, and an exception from either stops before the module is called.
    return provideEsimApi$esim_webdeRelease(module, dataStoreManagerProvider.get(), esimShopOfferCommunicatorProvider.get());
  }

  public static EsimInjectionModule_ProvideEsimApi$esim_webdeReleaseFactory create(
      EsimInjectionModule module, Provider<ESimDataStoreManager> dataStoreManagerProvider,
      Provider<EsimShopOfferCommunicator> esimShopOfferCommunicatorProvider) {
    return new EsimInjectionModule_ProvideEsimApi$esim_webdeReleaseFactory(module, dataStoreManagerProvider, esimShopOfferCommunicatorProvider);
  }

  // Takes resolved values rather than providers, so callers holding concrete instances can build
  // an EsimApi directly; a null return throws NullPointerException.
  public static EsimApi provideEsimApi$esim_webdeRelease(EsimInjectionModule module,
      ESimDataStoreManager dataStoreManager,
      EsimShopOfferCommunicator esimShopOfferCommunicator) {
    return Preconditions.checkNotNullFromProvides(module.provideEsimApi$esim_webdeRelease(dataStoreManager, esimShopOfferCommunicator));
  }
}
