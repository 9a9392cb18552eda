/*
 * Wires InboxAdTrackerHelper with a Tracker, an InboxAdDao, a FolderHelperWrapper and a
 * FeatureManager. The four providers are held from construction onward, and each get() resolves
 * all of them at once before delegating to newInstance, which alone calls the helper's
 * constructor.
 */
package com.meltarix.portal.tracking;

import com.meltarix.portal.android.database.room.dao.InboxAdDao;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.FolderHelperWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The binding is unscoped and the factory keeps no instance, so two injections of
 * InboxAdTrackerHelper receive two distinct objects.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InboxAdTrackerHelper_Factory implements Factory<InboxAdTrackerHelper> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<InboxAdDao> inboxAdDaoProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public InboxAdTrackerHelper_Factory(Provider<Tracker> trackerProvider,
      Provider<InboxAdDao> inboxAdDaoProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.trackerProvider = trackerProvider;
    this.inboxAdDaoProvider = inboxAdDaoProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public InboxAdTrackerHelper get() {
    // The InboxAdDao is fetched eagerly here whether or not the helper ever queries it, so a
    // failure creating it surfaces when get() runs rather than at first use.
    return newInstance(trackerProvider.get(), inboxAdDaoProvider.get(), folderHelperWrapperProvider.get(), featureManagerProvider.get());
  }

  public static InboxAdTrackerHelper_Factory create(Provider<Tracker> trackerProvider,
      Provider<InboxAdDao> inboxAdDaoProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new InboxAdTrackerHelper_Factory(trackerProvider, inboxAdDaoProvider, folderHelperWrapperProvider, featureManagerProvider);
  }

  // The parameter order must match the constructor's; reordering the constructor parameters needs
  // the same change here and in get().
  public static InboxAdTrackerHelper newInstance(Tracker tracker, InboxAdDao inboxAdDao,
      FolderHelperWrapper folderHelperWrapper, FeatureManager featureManager) {
    return new InboxAdTrackerHelper(tracker, inboxAdDao, folderHelperWrapper, featureManager);
  }
}
