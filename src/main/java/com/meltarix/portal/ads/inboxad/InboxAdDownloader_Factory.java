/*
 * Builds InboxAdDownloader objects for Dagger from sixteen dependency providers. The constructor
 * and create only keep the providers. Each call to get() asks all sixteen for a value and passes
 * them, in constructor order, to newInstance, which calls the InboxAdDownloader constructor. No
 * dependency is wrapped in a Lazy here, unlike in InboxAdDbInserter_Factory, so every dependency
 * is resolved at the moment the downloader is built.
 */
package com.meltarix.portal.ads.inboxad;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.ads.AditionTargetingProvider;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.Smadi2PermissionProvider;
import com.meltarix.portal.helper.AdvertisementHelperProvider;
import com.meltarix.portal.mail.maillist.ads.CriteoWrapper;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty ScopeMetadata marks InboxAdDownloader as unscoped, so get() yields a new object each
 * time. The empty QualifierMetadata shows that no dependency uses a qualifier, so each one is
 * matched by its type alone.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InboxAdDownloader_Factory implements Factory<InboxAdDownloader> {
  // Several dependency types already end in "Provider", such as AdvertisementHelperProvider,
  // AditionTargetingProvider, Smadi2PermissionProvider and TargetSectionProvider. Their fields
  // hold a javax.inject.Provider of that type, so calling get() on the field returns the named
  // provider object and not what that object supplies.
  private final Provider<AdvertisementHelperProvider> advertisementHelperProvider;

  private final Provider<InboxAdPreferences> inboxAdPreferencesProvider;

  private final Provider<MailAppMonProxy> mailAppMonProxyProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<SmAdiCommunicator> smAdiCommunicatorProvider;

  private final Provider<AditionTargetingProvider> aditionTargetingProvider;

  private final Provider<InboxAdResponseConverter> inboxAdResponseConverterProvider;

  private final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

  private final Provider<TimeRetriever> timeRetrieverProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<CriteoWrapper> criteoWrapperProvider;

  private final Provider<Smadi2PermissionProvider> smadi2PermissionProvider;

  // Both this SmAdi2Communicator provider and the SmAdiCommunicator provider above are resolved on
  // each get(), and the downloader receives both.
  private final Provider<SmAdi2Communicator> smAdi2CommunicatorProvider;

  private final Provider<AdRequestRatioTracking> adRequestRatioTrackingProvider;

  private final Provider<TargetSectionProvider> targetSectionProvider;

  // Only stores the sixteen providers and calls none of them.
  public InboxAdDownloader_Factory(Provider<AdvertisementHelperProvider> advertisementHelperProvider,
      Provider<InboxAdPreferences> inboxAdPreferencesProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<SmAdiCommunicator> smAdiCommunicatorProvider,
      Provider<AditionTargetingProvider> aditionTargetingProvider,
      Provider<InboxAdResponseConverter> inboxAdResponseConverterProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<TimeRetriever> timeRetrieverProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<CriteoWrapper> criteoWrapperProvider,
      Provider<Smadi2PermissionProvider> smadi2PermissionProvider,
      Provider<SmAdi2Communicator> smAdi2CommunicatorProvider,
      Provider<AdRequestRatioTracking> adRequestRatioTrackingProvider,
      Provider<TargetSectionProvider> targetSectionProvider) {
    this.advertisementHelperProvider = advertisementHelperProvider;
    this.inboxAdPreferencesProvider = inboxAdPreferencesProvider;
    this.mailAppMonProxyProvider = mailAppMonProxyProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.smAdiCommunicatorProvider = smAdiCommunicatorProvider;
    this.aditionTargetingProvider = aditionTargetingProvider;
    this.inboxAdResponseConverterProvider = inboxAdResponseConverterProvider;
    this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.criteoWrapperProvider = criteoWrapperProvider;
    this.smadi2PermissionProvider = smadi2PermissionProvider;
    this.smAdi2CommunicatorProvider = smAdi2CommunicatorProvider;
    this.adRequestRatioTrackingProvider = adRequestRatioTrackingProvider;
    this.targetSectionProvider = targetSectionProvider;
  }

  @Override
  public InboxAdDownloader get() {
    // The sixteen get() calls run left to right, so dependencies are resolved in parameter order
    // on every call. If one provider throws, the ones before it have already been called and no
    // InboxAdDownloader is created. Results are passed through without null checks.
    return newInstance(advertisementHelperProvider.get(), inboxAdPreferencesProvider.get(), mailAppMonProxyProvider.get(), mailRepositoryProvider.get(), smAdiCommunicatorProvider.get(), aditionTargetingProvider.get(), inboxAdResponseConverterProvider.get(), inboxAdRoomDatabaseProvider.get(), timeRetrieverProvider.get(), featureManagerProvider.get(), crashManagerProvider.get(), criteoWrapperProvider.get(), smadi2PermissionProvider.get(), smAdi2CommunicatorProvider.get(), adRequestRatioTrackingProvider.get(), targetSectionProvider.get());
  }

  // Has the same parameter order as the constructor. All sixteen types are distinct, so a
  // reordered argument list fails to compile instead of passing one dependency in place of
  // another.
  public static InboxAdDownloader_Factory create(
      Provider<AdvertisementHelperProvider> advertisementHelperProvider,
      Provider<InboxAdPreferences> inboxAdPreferencesProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<SmAdiCommunicator> smAdiCommunicatorProvider,
      Provider<AditionTargetingProvider> aditionTargetingProvider,
      Provider<InboxAdResponseConverter> inboxAdResponseConverterProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<TimeRetriever> timeRetrieverProvider,
      Provider<FeatureManager> featureManagerProvider, Provider<CrashManager> crashManagerProvider,
      Provider<CriteoWrapper> criteoWrapperProvider,
      Provider<Smadi2PermissionProvider> smadi2PermissionProvider,
      Provider<SmAdi2Communicator> smAdi2CommunicatorProvider,
      Provider<AdRequestRatioTracking> adRequestRatioTrackingProvider,
      Provider<TargetSectionProvider> targetSectionProvider) {
    return new InboxAdDownloader_Factory(advertisementHelperProvider, inboxAdPreferencesProvider, mailAppMonProxyProvider, mailRepositoryProvider, smAdiCommunicatorProvider, aditionTargetingProvider, inboxAdResponseConverterProvider, inboxAdRoomDatabaseProvider, timeRetrieverProvider, featureManagerProvider, crashManagerProvider, criteoWrapperProvider, smadi2PermissionProvider, smAdi2CommunicatorProvider, adRequestRatioTrackingProvider, targetSectionProvider);
  }

  // Creates a new InboxAdDownloader on every call from dependencies that are already built,
  // passing them through unchanged and in the same order. The factory's get() also goes through
  // this method.
  public static InboxAdDownloader newInstance(
      AdvertisementHelperProvider advertisementHelperProvider,
      InboxAdPreferences inboxAdPreferences, MailAppMonProxy mailAppMonProxy,
      MailRepository mailRepository, SmAdiCommunicator smAdiCommunicator,
      AditionTargetingProvider aditionTargetingProvider,
      InboxAdResponseConverter inboxAdResponseConverter,
      InboxAdRoomDatabase inboxAdRoomDatabase, TimeRetriever timeRetriever,
      FeatureManager featureManager, CrashManager crashManager, CriteoWrapper criteoWrapper,
      Smadi2PermissionProvider smadi2PermissionProvider,
      SmAdi2Communicator smAdi2Communicator, AdRequestRatioTracking adRequestRatioTracking,
      TargetSectionProvider targetSectionProvider) {
    return new InboxAdDownloader(advertisementHelperProvider, inboxAdPreferences, mailAppMonProxy, mailRepository, smAdiCommunicator, aditionTargetingProvider, inboxAdResponseConverter, inboxAdRoomDatabase, timeRetriever, featureManager, crashManager, criteoWrapper, smadi2PermissionProvider, smAdi2Communicator, adRequestRatioTracking, targetSectionProvider);
  }
}
