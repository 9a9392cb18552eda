/*
 * Fills DoubleclickNetwork's two injected fields: the personalised-ads status provider and the
 * request builder extension. The constructor, or create, keeps one provider per field.
 * injectMembers fetches from each provider and passes the value to the matching static setter.
 */
package com.meltarix.portal.ads.network.doubleclick;

import com.meltarix.portal.ads.AdManagerBuilderExtension;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;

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
public final class DoubleclickNetwork_MembersInjector implements MembersInjector<DoubleclickNetwork> {
  // Held unread until injectMembers; every injection asks the provider again.
  private final Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProviderProvider;

  private final Provider<AdManagerBuilderExtension> adManagerBuilderExtensionProvider;

  public DoubleclickNetwork_MembersInjector(
      Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProviderProvider,
      Provider<AdManagerBuilderExtension> adManagerBuilderExtensionProvider) {
    this.googlePersonalizedAdsStatusProviderProvider = googlePersonalizedAdsStatusProviderProvider;
    this.adManagerBuilderExtensionProvider = adManagerBuilderExtensionProvider;
  }

  // Takes the same arguments as the constructor and returns the instance typed as MembersInjector.
  public static MembersInjector<DoubleclickNetwork> create(
      Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProviderProvider,
      Provider<AdManagerBuilderExtension> adManagerBuilderExtensionProvider) {
    return new DoubleclickNetwork_MembersInjector(googlePersonalizedAdsStatusProviderProvider, adManagerBuilderExtensionProvider);
  }

  @Override
  public void injectMembers(DoubleclickNetwork instance) {
    injectGooglePersonalizedAdsStatusProvider(instance, googlePersonalizedAdsStatusProviderProvider.get());
    injectAdManagerBuilderExtension(instance, adManagerBuilderExtensionProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.ads.network.doubleclick.DoubleclickNetwork.googlePersonalizedAdsStatusProvider")
  public static void injectGooglePersonalizedAdsStatusProvider(DoubleclickNetwork instance,
      GooglePersonalizedAdsStatusProvider googlePersonalizedAdsStatusProvider) {
    // Assigns the public field behind the lateinit property without checking for null.
    instance.googlePersonalizedAdsStatusProvider = googlePersonalizedAdsStatusProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.ads.network.doubleclick.DoubleclickNetwork.adManagerBuilderExtension")
  public static void injectAdManagerBuilderExtension(DoubleclickNetwork instance,
      AdManagerBuilderExtension adManagerBuilderExtension) {
    // Like the setter above, this can be called alone to replace just this one dependency.
    instance.adManagerBuilderExtension = adManagerBuilderExtension;
  }
}
