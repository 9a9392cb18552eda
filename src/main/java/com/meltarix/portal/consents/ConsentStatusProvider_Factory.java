/*
 * Builds ConsentStatusProvider instances for Dagger. The factory stores providers for Preferences,
 * ConsentStorage and TracoUserConsentStorage. get fetches one value from each and passes them to
 * newInstance, which calls the constructor. Nothing is cached here, so every get call makes a new
 * provider object.
 */
package com.meltarix.portal.consents;

import com.meltarix.portal.account.Preferences;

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
public final class ConsentStatusProvider_Factory implements Factory<ConsentStatusProvider> {
  private final Provider<Preferences> preferencesProvider;

  // Supplies the ConsentStorage that the consent status provider reads the TC and AC strings from.
  private final Provider<ConsentStorage> consentStorageProvider;

  private final Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider;

  public ConsentStatusProvider_Factory(Provider<Preferences> preferencesProvider,
      Provider<ConsentStorage> consentStorageProvider,
      Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider) {
    this.preferencesProvider = preferencesProvider;
    this.consentStorageProvider = consentStorageProvider;
    this.tracoUserConsentStorageProvider = tracoUserConsentStorageProvider;
  }

  @Override
  public ConsentStatusProvider get() {
    // The arguments follow constructor order: preferences, consent storage, then user consent
    // storage.
    return newInstance(preferencesProvider.get(), consentStorageProvider.get(), tracoUserConsentStorageProvider.get());
  }

  public static ConsentStatusProvider_Factory create(Provider<Preferences> preferencesProvider,
      Provider<ConsentStorage> consentStorageProvider,
      Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider) {
    return new ConsentStatusProvider_Factory(preferencesProvider, consentStorageProvider, tracoUserConsentStorageProvider);
  }

  // Lets callers that already hold the three dependencies build the provider without going through
  // Dagger providers.
  public static ConsentStatusProvider newInstance(Preferences preferences,
      ConsentStorage consentStorage, TracoUserConsentStorage tracoUserConsentStorage) {
    return new ConsentStatusProvider(preferences, consentStorage, tracoUserConsentStorage);
  }
}
