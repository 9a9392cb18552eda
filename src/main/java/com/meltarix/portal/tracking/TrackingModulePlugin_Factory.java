/*
 * Builds TrackingModulePlugin from twelve dependencies covering the app context, preferences,
 * version codes, consent state, billing, ads configuration and a test flag. create stores the
 * twelve providers. get() resolves eleven of them immediately in constructor order and wraps the
 * Collector provider in a Lazy, so the Collector is not obtained until the plugin first calls
 * get() on it. When the IndexPixelParameters provider is backed by its own factory, resolving it
 * pulls in six further dependencies.
 */
package com.meltarix.portal.tracking;

import android.content.Context;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.android.mail.tracking2.Collector;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * QualifierMetadata names the IsInstrumentationTest qualifier, telling Dagger that one injected
 * dependency is requested under that qualifier rather than by type alone; without it, a plain
 * Boolean binding could not be told apart from others.
 */
@ScopeMetadata
@QualifierMetadata("com.meltarix.portal.IsInstrumentationTest")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackingModulePlugin_Factory implements Factory<TrackingModulePlugin> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<VersionCodeProvider> versionCodeProvider;

  private final Provider<MailApplication> mailApplicationProvider;

  private final Provider<IndexPixelParameters> indexPixelParametersProvider;

  private final Provider<ApplicationHelper> applicationHelperProvider;

  private final Provider<ConsentStatusProvider> consentStatusProvider;

  // This holds a boxed Boolean while newInstance takes a primitive boolean, so get() unboxes it; a
  // provider returning null would throw NullPointerException before the plugin is built.
  private final Provider<Boolean> isInstrumentationTestProvider;

  private final Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  // This is kept as a Provider and turned into a Lazy only in get(), so each TrackingModulePlugin
  // gets its own memoising wrapper around the same provider.
  private final Provider<Collector> collectorProvider;

  private final Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  // The constructor only stores references; no provider is called until get().
  public TrackingModulePlugin_Factory(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<VersionCodeProvider> versionCodeProvider,
      Provider<MailApplication> mailApplicationProvider,
      Provider<IndexPixelParameters> indexPixelParametersProvider,
      Provider<ApplicationHelper> applicationHelperProvider,
      Provider<ConsentStatusProvider> consentStatusProvider,
      Provider<Boolean> isInstrumentationTestProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<PayMailManager> payMailManagerProvider, Provider<Collector> collectorProvider,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.versionCodeProvider = versionCodeProvider;
    this.mailApplicationProvider = mailApplicationProvider;
    this.indexPixelParametersProvider = indexPixelParametersProvider;
    this.applicationHelperProvider = applicationHelperProvider;
    this.consentStatusProvider = consentStatusProvider;
    this.isInstrumentationTestProvider = isInstrumentationTestProvider;
    this.playStoreAvailabilityHelperProvider = playStoreAvailabilityHelperProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.collectorProvider = collectorProvider;
    this.advertisementConfigBlockProvider = advertisementConfigBlockProvider;
  }

  @Override
  public TrackingModulePlugin get() {
    // Eleven providers are called here, left to right. collectorProvider is the exception:
    // DoubleCheck.lazy wraps it so that obtaining the Collector waits until its first use, after
    // which the same value is returned. An exception from any eager provider aborts construction
    // before later providers run.
    return newInstance(contextProvider.get(), preferencesProvider.get(), versionCodeProvider.get(), mailApplicationProvider.get(), indexPixelParametersProvider.get(), applicationHelperProvider.get(), consentStatusProvider.get(), isInstrumentationTestProvider.get(), playStoreAvailabilityHelperProvider.get(), payMailManagerProvider.get(), DoubleCheck.lazy(collectorProvider), advertisementConfigBlockProvider.get());
  }

  // The returned factory resolves nothing until get() is called.
  public static TrackingModulePlugin_Factory create(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<VersionCodeProvider> versionCodeProvider,
      Provider<MailApplication> mailApplicationProvider,
      Provider<IndexPixelParameters> indexPixelParametersProvider,
      Provider<ApplicationHelper> applicationHelperProvider,
      Provider<ConsentStatusProvider> consentStatusProvider,
      Provider<Boolean> isInstrumentationTestProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<PayMailManager> payMailManagerProvider, Provider<Collector> collectorProvider,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider) {
    return new TrackingModulePlugin_Factory(contextProvider, preferencesProvider, versionCodeProvider, mailApplicationProvider, indexPixelParametersProvider, applicationHelperProvider, consentStatusProvider, isInstrumentationTestProvider, playStoreAvailabilityHelperProvider, payMailManagerProvider, collectorProvider, advertisementConfigBlockProvider);
  }

  // isInstrumentationTest arrives already unboxed and collector arrives as a Lazy, so direct
  // callers must pass DoubleCheck.lazy(provider) or another Lazy rather than a Collector.
  public static TrackingModulePlugin newInstance(Context context, Preferences preferences,
      VersionCodeProvider versionCodeProvider, MailApplication mailApplication,
      IndexPixelParameters indexPixelParameters, ApplicationHelper applicationHelper,
      ConsentStatusProvider consentStatusProvider, boolean isInstrumentationTest,
      PlayStoreAvailabilityHelper playStoreAvailabilityHelper, PayMailManager payMailManager,
      Lazy<Collector> collector, AdvertisementConfigBlock advertisementConfigBlock) {
    return new TrackingModulePlugin(context, preferences, versionCodeProvider, mailApplication, indexPixelParameters, applicationHelper, consentStatusProvider, isInstrumentationTest, playStoreAvailabilityHelper, payMailManager, collector, advertisementConfigBlock);
  }
}
