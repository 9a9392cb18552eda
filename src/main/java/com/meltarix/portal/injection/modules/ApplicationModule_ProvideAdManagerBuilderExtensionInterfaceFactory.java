/*
 * Dagger factory that produces the AdManagerBuilderExtensionInterface from an
 * AditionTargetingProvider and an AdvertisementHelperProvider. get() resolves both through their
 * Providers, hands them to the module's provide method and rejects a null result.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface;
import com.meltarix.portal.ads.AditionTargetingProvider;
import com.meltarix.portal.helper.AdvertisementHelperProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * ScopeMetadata records javax.inject.Singleton, yet get() itself stores no instance and calls the
 * module on every call; a single shared instance exists only if whatever holds this factory caches
 * its result.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
      "unchecked",
      "rawtypes"
})
public final class ApplicationModule_ProvideAdManagerBuilderExtensionInterfaceFactory implements Factory<AdManagerBuilderExtensionInterface> {
  private final ApplicationModule module;

  // Holds a Provider even though the field name has no Provider suffix; the targeting object is
  // resolved only inside get().
  private final Provider<AditionTargetingProvider> aditionTargetingProvider;

  private final Provider<AdvertisementHelperProvider> advertisementHelperProvider;

  public ApplicationModule_ProvideAdManagerBuilderExtensionInterfaceFactory(
      ApplicationModule module,
      Provider<AditionTargetingProvider> aditionTargetingProvider,
      Provider<AdvertisementHelperProvider> advertisementHelperProvider) {
    this.module = module;
    this.aditionTargetingProvider = aditionTargetingProvider;
    this.advertisementHelperProvider = advertisementHelperProvider;
  }

  @Override
  public AdManagerBuilderExtensionInterface get() {
    // Resolves the targeting provider before the helper provider, matching the module method's
    // argument order.
    return provideAdManagerBuilderExtensionInterface(module, aditionTargetingProvider.get(), advertisementHelperProvider.get());
  }

  public static ApplicationModule_ProvideAdManagerBuilderExtensionInterfaceFactory create(
      ApplicationModule module,
      Provider<AditionTargetingProvider> aditionTargetingProvider,
      Provider<AdvertisementHelperProvider> advertisementHelperProvider) {
    return new ApplicationModule_ProvideAdManagerBuilderExtensionInterfaceFactory(module, aditionTargetingProvider, advertisementHelperProvider);
  }

  // Builds the extension directly when the caller already holds both dependencies, with no
  // Provider lookups involved.
  public static AdManagerBuilderExtensionInterface provideAdManagerBuilderExtensionInterface(
      ApplicationModule instance, AditionTargetingProvider aditionTargetingProvider,
      AdvertisementHelperProvider advertisementHelperProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdManagerBuilderExtensionInterface(aditionTargetingProvider, advertisementHelperProvider));
  }
}
