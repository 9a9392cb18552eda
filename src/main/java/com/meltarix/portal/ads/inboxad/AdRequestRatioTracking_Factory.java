/*
 * Builds AdRequestRatioTracking objects for Dagger from five providers held since construction.
 * Each get call pulls the config block, feature manager, inbox ad DAO and folder helper right
 * away, but passes the tracker only as a Lazy, so no Tracker is obtained until the new object
 * first asks for it. The constructor and create only store the providers. newInstance is the one
 * place that calls the AdRequestRatioTracking constructor, with its arguments in field order.
 */
package com.meltarix.portal.ads.inboxad;

import com.meltarix.portal.android.database.room.dao.InboxAdDao;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.manager.AdvertisementConfigBlock;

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
public final class AdRequestRatioTracking_Factory implements Factory<AdRequestRatioTracking> {
  private final Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  // Kept as a provider rather than an instance so that get can wrap it in DoubleCheck.lazy; this
  // factory never calls its get directly.
  private final Provider<Tracker> trackerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<InboxAdDao> inboxAdDaoProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  public AdRequestRatioTracking_Factory(
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<Tracker> trackerProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<InboxAdDao> inboxAdDaoProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider) {
    this.advertisementConfigBlockProvider = advertisementConfigBlockProvider;
    this.trackerProvider = trackerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.inboxAdDaoProvider = inboxAdDaoProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
  }

  @Override
  public AdRequestRatioTracking get() {
    // Returns a new AdRequestRatioTracking on every call, since the factory keeps no instance.
    // DoubleCheck.lazy makes a fresh Lazy on each call, so each built object resolves the tracker
    // at most once and then reuses that same Tracker.
    return newInstance(advertisementConfigBlockProvider.get(), DoubleCheck.lazy(trackerProvider), featureManagerProvider.get(), inboxAdDaoProvider.get(), folderHelperWrapperProvider.get());
  }

  public static AdRequestRatioTracking_Factory create(
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<Tracker> trackerProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<InboxAdDao> inboxAdDaoProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider) {
    return new AdRequestRatioTracking_Factory(advertisementConfigBlockProvider, trackerProvider, featureManagerProvider, inboxAdDaoProvider, folderHelperWrapperProvider);
  }

  // Takes ready instances and a Lazy tracker, so it can build the object without any Provider.
  public static AdRequestRatioTracking newInstance(
      AdvertisementConfigBlock advertisementConfigBlock, Lazy<Tracker> tracker,
      FeatureManager featureManager, InboxAdDao inboxAdDao,
      FolderHelperWrapper folderHelperWrapper) {
    return new AdRequestRatioTracking(advertisementConfigBlock, tracker, featureManager, inboxAdDao, folderHelperWrapper);
  }
}
