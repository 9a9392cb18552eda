/*
 * Fills DoubleClickInterstitialManager's four injected fields from providers. The constructor, or
 * create, stores one Provider per field. injectMembers then asks each provider for a value and
 * passes it to the matching static setter. Each static inject method assigns a single field
 * directly, so it can also be used on its own. Values are fetched anew on every injectMembers
 * call, so whether two managers share an instance depends on each provider's scope, not on this
 * class.
 */
package com.meltarix.portal.ads.interstitial;

import android.content.Context;
import com.meltarix.portal.ads.AdManagerBuilderExtension;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;
import com.meltarix.portal.debug.AdvertisementModule;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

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
public final class DoubleClickInterstitialManager_MembersInjector implements MembersInjector<DoubleClickInterstitialManager> {
  // One provider per injected field. The providers are only stored here; they are first read
  // inside injectMembers.
  private final Provider<Context> contextProvider;

  private final Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProviderProvider;

  private final Provider<AdManagerBuilderExtension> adManagerBuilderExtensionProvider;

  private final Provider<AdvertisementModule> advertisementModuleProvider;

  public DoubleClickInterstitialManager_MembersInjector(Provider<Context> contextProvider,
      Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProviderProvider,
      Provider<AdManagerBuilderExtension> adManagerBuilderExtensionProvider,
      Provider<AdvertisementModule> advertisementModuleProvider) {
    this.contextProvider = contextProvider;
    this.googlePersonalizedAdsStatusProviderProvider = googlePersonalizedAdsStatusProviderProvider;
    this.adManagerBuilderExtensionProvider = adManagerBuilderExtensionProvider;
    this.advertisementModuleProvider = advertisementModuleProvider;
  }

  // Takes the same arguments as the constructor and returns the instance typed as the
  // MembersInjector interface.
  public static MembersInjector<DoubleClickInterstitialManager> create(
      Provider<Context> contextProvider,
      Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProviderProvider,
      Provider<AdManagerBuilderExtension> adManagerBuilderExtensionProvider,
      Provider<AdvertisementModule> advertisementModuleProvider) {
    return new DoubleClickInterstitialManager_MembersInjector(contextProvider, googlePersonalizedAdsStatusProviderProvider, adManagerBuilderExtensionProvider, advertisementModuleProvider);
  }

  @Override
  public void injectMembers(DoubleClickInterstitialManager instance) {
    injectContext(instance, contextProvider.get());
    injectGooglePersonalizedAdsStatusProvider(instance, googlePersonalizedAdsStatusProviderProvider.get());
    injectAdManagerBuilderExtension(instance, adManagerBuilderExtensionProvider.get());
    injectAdvertisementModule(instance, advertisementModuleProvider.get());
  }

  // The annotation names the Kotlin property this setter fills, in package.Class.property form.
  @InjectedFieldSignature("com.meltarix.portal.ads.interstitial.DoubleClickInterstitialManager.context")
  public static void injectContext(DoubleClickInterstitialManager instance, Context context) {
    // Writes the public field behind the lateinit property without a null check. If null is
    // stored, reading the property later throws as if it had never been set.
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.ads.interstitial.DoubleClickInterstitialManager.googlePersonalizedAdsStatusProvider")
  public static void injectGooglePersonalizedAdsStatusProvider(
      DoubleClickInterstitialManager instance,
      GooglePersonalizedAdsStatusProvider googlePersonalizedAdsStatusProvider) {
    instance.googlePersonalizedAdsStatusProvider = googlePersonalizedAdsStatusProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.ads.interstitial.DoubleClickInterstitialManager.adManagerBuilderExtension")
  public static void injectAdManagerBuilderExtension(DoubleClickInterstitialManager instance,
      AdManagerBuilderExtension adManagerBuilderExtension) {
    instance.adManagerBuilderExtension = adManagerBuilderExtension;
  }

  @InjectedFieldSignature("com.meltarix.portal.ads.interstitial.DoubleClickInterstitialManager.advertisementModule")
  public static void injectAdvertisementModule(DoubleClickInterstitialManager instance,
      AdvertisementModule advertisementModule) {
    instance.advertisementModule = advertisementModule;
  }
}
