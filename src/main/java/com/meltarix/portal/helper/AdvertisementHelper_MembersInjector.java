/*
 * Sets seven fields of an existing AdvertisementHelper from Dagger providers: ad network factory,
 * application, account preferences, application helper, tracker, consent status provider and
 * feature manager. injectMembers asks each provider for a value in that order and hands it to a
 * static setter, one setter per field. The setters are public and static, so a single field can
 * also be set without an injector instance. Nothing is cached: every injectMembers call calls get
 * on each provider again, and whether the helper receives a shared or a new object depends on how
 * that provider is scoped.
 */
package com.meltarix.portal.helper;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.AdNetworkFactory;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.featuretoggle.FeatureManager;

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
public final class AdvertisementHelper_MembersInjector implements MembersInjector<AdvertisementHelper> {
  // Each of the seven providers supplies exactly one field of AdvertisementHelper; being final,
  // none is replaced after construction.
  private final Provider<AdNetworkFactory> adNetworkFactoryProvider;

  private final Provider<MailApplication> mailApplicationProvider;

  private final Provider<Preferences> accountPreferencesProvider;

  private final Provider<ApplicationHelper> applicationHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ConsentStatusProvider> consentStatusProviderProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  // Only stores the providers and calls none of them, so building an injector creates none of the
  // dependencies.
  public AdvertisementHelper_MembersInjector(Provider<AdNetworkFactory> adNetworkFactoryProvider,
      Provider<MailApplication> mailApplicationProvider,
      Provider<Preferences> accountPreferencesProvider,
      Provider<ApplicationHelper> applicationHelperProvider, Provider<Tracker> trackerProvider,
      Provider<ConsentStatusProvider> consentStatusProviderProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.adNetworkFactoryProvider = adNetworkFactoryProvider;
    this.mailApplicationProvider = mailApplicationProvider;
    this.accountPreferencesProvider = accountPreferencesProvider;
    this.applicationHelperProvider = applicationHelperProvider;
    this.trackerProvider = trackerProvider;
    this.consentStatusProviderProvider = consentStatusProviderProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  // Same as the constructor, with the arguments in the same order, but returned as the
  // MembersInjector interface.
  public static MembersInjector<AdvertisementHelper> create(
      Provider<AdNetworkFactory> adNetworkFactoryProvider,
      Provider<MailApplication> mailApplicationProvider,
      Provider<Preferences> accountPreferencesProvider,
      Provider<ApplicationHelper> applicationHelperProvider, Provider<Tracker> trackerProvider,
      Provider<ConsentStatusProvider> consentStatusProviderProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new AdvertisementHelper_MembersInjector(adNetworkFactoryProvider, mailApplicationProvider, accountPreferencesProvider, applicationHelperProvider, trackerProvider, consentStatusProviderProvider, featureManagerProvider);
  }

  // A provider that throws stops the run here, so the fields after it keep whatever values they
  // had before.
  @Override
  public void injectMembers(AdvertisementHelper instance) {
    injectAdNetworkFactory(instance, adNetworkFactoryProvider.get());
    injectMailApplication(instance, mailApplicationProvider.get());
    injectAccountPreferences(instance, accountPreferencesProvider.get());
    injectApplicationHelper(instance, applicationHelperProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectConsentStatusProvider(instance, consentStatusProviderProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
  }

  // Writes the field directly, so AdvertisementHelper must keep it visible to this package; the
  // annotation names the field this setter fills.
  @InjectedFieldSignature("com.meltarix.portal.helper.AdvertisementHelper.adNetworkFactory")
  public static void injectAdNetworkFactory(AdvertisementHelper instance,
      AdNetworkFactory adNetworkFactory) {
    instance.adNetworkFactory = adNetworkFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.helper.AdvertisementHelper.mailApplication")
  public static void injectMailApplication(AdvertisementHelper instance,
      MailApplication mailApplication) {
    instance.mailApplication = mailApplication;
  }

  @InjectedFieldSignature("com.meltarix.portal.helper.AdvertisementHelper.accountPreferences")
  public static void injectAccountPreferences(AdvertisementHelper instance,
      Preferences accountPreferences) {
    instance.accountPreferences = accountPreferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.helper.AdvertisementHelper.applicationHelper")
  public static void injectApplicationHelper(AdvertisementHelper instance,
      ApplicationHelper applicationHelper) {
    instance.applicationHelper = applicationHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.helper.AdvertisementHelper.tracker")
  public static void injectTracker(AdvertisementHelper instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.helper.AdvertisementHelper.consentStatusProvider")
  public static void injectConsentStatusProvider(AdvertisementHelper instance,
      ConsentStatusProvider consentStatusProvider) {
    instance.consentStatusProvider = consentStatusProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.helper.AdvertisementHelper.featureManager")
  public static void injectFeatureManager(AdvertisementHelper instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }
}
