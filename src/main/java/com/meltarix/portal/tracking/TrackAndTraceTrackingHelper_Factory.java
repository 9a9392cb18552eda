/*
 * Produces TrackAndTraceTrackingHelper objects from a MailModuleTracker, a URLUtilWrapper, a
 * SmartInboxViewCounter and a FolderHelperWrapper. The factory holds the four providers, get()
 * resolves all of them eagerly, and newInstance calls the constructor.
 */
package com.meltarix.portal.tracking;

import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.smartinbox.SmartInboxViewCounter;
import com.meltarix.portal.util.URLUtilWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Reusable scope is recorded for Dagger, which may hand the same cached helper to several callers
 * but does not promise a single instance; this factory still builds a new object on each get().
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackAndTraceTrackingHelper_Factory implements Factory<TrackAndTraceTrackingHelper> {
  // Despite the name trackerProvider, this provides a MailModuleTracker, which is a different
  // declared type from the Tracker injected by the other factories in this package.
  private final Provider<MailModuleTracker> trackerProvider;

  private final Provider<URLUtilWrapper> urlUtilWrapperProvider;

  private final Provider<SmartInboxViewCounter> smartInboxViewCounterProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  public TrackAndTraceTrackingHelper_Factory(Provider<MailModuleTracker> trackerProvider,
      Provider<URLUtilWrapper> urlUtilWrapperProvider,
      Provider<SmartInboxViewCounter> smartInboxViewCounterProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider) {
    this.trackerProvider = trackerProvider;
    this.urlUtilWrapperProvider = urlUtilWrapperProvider;
    this.smartInboxViewCounterProvider = smartInboxViewCounterProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
  }

  @Override
  public TrackAndTraceTrackingHelper get() {
    // All four dependencies are fetched fresh from their providers on every call, in constructor
    // order.
    return newInstance(trackerProvider.get(), urlUtilWrapperProvider.get(), smartInboxViewCounterProvider.get(), folderHelperWrapperProvider.get());
  }

  // create only stores the providers and resolves nothing; all the work happens later in get().
  public static TrackAndTraceTrackingHelper_Factory create(
      Provider<MailModuleTracker> trackerProvider,
      Provider<URLUtilWrapper> urlUtilWrapperProvider,
      Provider<SmartInboxViewCounter> smartInboxViewCounterProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider) {
    return new TrackAndTraceTrackingHelper_Factory(trackerProvider, urlUtilWrapperProvider, smartInboxViewCounterProvider, folderHelperWrapperProvider);
  }

  public static TrackAndTraceTrackingHelper newInstance(MailModuleTracker tracker,
      URLUtilWrapper urlUtilWrapper, SmartInboxViewCounter smartInboxViewCounter,
      FolderHelperWrapper folderHelperWrapper) {
    return new TrackAndTraceTrackingHelper(tracker, urlUtilWrapper, smartInboxViewCounter, folderHelperWrapper);
  }
}
