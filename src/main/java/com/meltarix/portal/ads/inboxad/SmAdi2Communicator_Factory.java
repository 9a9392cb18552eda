/*
 * Supplies SmAdi2Communicator from seven providers. Six are resolved eagerly on every get: the
 * device targeting helper, the application helper, MailApplication, Preferences, the feature
 * manager and the advertisement config block. Only the MailCommunicatorProvider is passed as a
 * Lazy built by DoubleCheck, so it is first resolved when the communicator uses it and is then
 * reused by that communicator. The constructor and create only store the providers, and
 * newInstance is the one place the communicator's constructor is called, with arguments in field
 * order.
 */
package com.meltarix.portal.ads.inboxad;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.ads.DeviceTargetingHelper;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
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
public final class SmAdi2Communicator_Factory implements Factory<SmAdi2Communicator> {
  // Not resolved in get; it is wrapped in a Lazy instead, so building a communicator never
  // resolves a MailCommunicatorProvider by itself.
  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<DeviceTargetingHelper> deviceTargetingHelperProvider;

  private final Provider<ApplicationHelper> applicationHelperProvider;

  // The application object is injected alongside the Preferences and helpers, so each communicator
  // holds a reference to it for its whole life.
  private final Provider<MailApplication> mailApplicationProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  public SmAdi2Communicator_Factory(
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<DeviceTargetingHelper> deviceTargetingHelperProvider,
      Provider<ApplicationHelper> applicationHelperProvider,
      Provider<MailApplication> mailApplicationProvider, Provider<Preferences> preferencesProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider) {
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.deviceTargetingHelperProvider = deviceTargetingHelperProvider;
    this.applicationHelperProvider = applicationHelperProvider;
    this.mailApplicationProvider = mailApplicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.advertisementConfigBlockProvider = advertisementConfigBlockProvider;
  }

  @Override
  public SmAdi2Communicator get() {
    // A new Lazy is made on each call, so two communicators built here each resolve the
    // MailCommunicatorProvider separately, once apiece, even if the underlying provider returns
    // the same object. All other arguments are fetched now, in constructor order.
    return newInstance(DoubleCheck.lazy(mailCommunicatorProviderProvider), deviceTargetingHelperProvider.get(), applicationHelperProvider.get(), mailApplicationProvider.get(), preferencesProvider.get(), featureManagerProvider.get(), advertisementConfigBlockProvider.get());
  }

  public static SmAdi2Communicator_Factory create(
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<DeviceTargetingHelper> deviceTargetingHelperProvider,
      Provider<ApplicationHelper> applicationHelperProvider,
      Provider<MailApplication> mailApplicationProvider, Provider<Preferences> preferencesProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider) {
    return new SmAdi2Communicator_Factory(mailCommunicatorProviderProvider, deviceTargetingHelperProvider, applicationHelperProvider, mailApplicationProvider, preferencesProvider, featureManagerProvider, advertisementConfigBlockProvider);
  }

  // Takes the mail communicator provider as a Lazy, so direct callers must wrap it themselves, for
  // example with DoubleCheck.lazy.
  public static SmAdi2Communicator newInstance(
      Lazy<MailCommunicatorProvider> mailCommunicatorProvider,
      DeviceTargetingHelper deviceTargetingHelper, ApplicationHelper applicationHelper,
      MailApplication mailApplication, Preferences preferences, FeatureManager featureManager,
      AdvertisementConfigBlock advertisementConfigBlock) {
    return new SmAdi2Communicator(mailCommunicatorProvider, deviceTargetingHelper, applicationHelper, mailApplication, preferences, featureManager, advertisementConfigBlock);
  }
}
