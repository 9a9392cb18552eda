/*
 * Builds GooglePersonalizedAdsStatusProvider instances for Dagger from two providers, one for the
 * consent status and one for the Google consent storage. The component gets the factory through
 * create. Each get call then resolves both providers and passes the results to newInstance, which
 * only calls the constructor. No instance is cached here, so any scoping comes from the component
 * that wraps this factory.
 */
package com.meltarix.portal.consents;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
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
public final class GooglePersonalizedAdsStatusProvider_Factory implements Factory<GooglePersonalizedAdsStatusProvider> {
  private final Provider<ConsentStatusProvider> consentStatusProviderProvider;

  private final Provider<GoogleConsentStorage> googleConsentStorageProvider;

  public GooglePersonalizedAdsStatusProvider_Factory(
      Provider<ConsentStatusProvider> consentStatusProviderProvider,
      Provider<GoogleConsentStorage> googleConsentStorageProvider) {
    this.consentStatusProviderProvider = consentStatusProviderProvider;
    this.googleConsentStorageProvider = googleConsentStorageProvider;
  }

  @Override
  public GooglePersonalizedAdsStatusProvider get() {
    // Both providers are asked anew on every call, in constructor order, though a scoped provider
    // may still hand back the same object each time.
    return newInstance(consentStatusProviderProvider.get(), googleConsentStorageProvider.get());
  }

  public static GooglePersonalizedAdsStatusProvider_Factory create(
      Provider<ConsentStatusProvider> consentStatusProviderProvider,
      Provider<GoogleConsentStorage> googleConsentStorageProvider) {
    return new GooglePersonalizedAdsStatusProvider_Factory(consentStatusProviderProvider, googleConsentStorageProvider);
  }

  public static GooglePersonalizedAdsStatusProvider newInstance(
      ConsentStatusProvider consentStatusProvider, GoogleConsentStorage googleConsentStorage) {
    return new GooglePersonalizedAdsStatusProvider(consentStatusProvider, googleConsentStorage);
  }
}
