/*
 * Dagger factory for AutoUploadTrackingHelper, which needs a Tracker, a TrackerStore, an
 * AndroidPermissions and a CurrentTime. The four providers are stored once, by the constructor or
 * by create. Each get() then asks every provider for a value and hands the four values to
 * newInstance, which calls the helper's constructor. Callers that already hold the four values can
 * call newInstance directly and skip the providers.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;

import dagger.internal.DaggerGenerated;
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
public final class AutoUploadTrackingHelper_Factory implements Factory<AutoUploadTrackingHelper> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<TrackerStore> trackerStoreProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<CurrentTime> currentTimeProvider;

  public AutoUploadTrackingHelper_Factory(Provider<Tracker> trackerProvider,
      Provider<TrackerStore> trackerStoreProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<CurrentTime> currentTimeProvider) {
    this.trackerProvider = trackerProvider;
    this.trackerStoreProvider = trackerStoreProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  @Override
  public AutoUploadTrackingHelper get() {
    // Each call builds a new helper. The providers are asked left to right, so if one throws, the
    // providers after it are never asked and no helper is built.
    return newInstance(trackerProvider.get(), trackerStoreProvider.get(), androidPermissionsProvider.get(), currentTimeProvider.get());
  }

  public static AutoUploadTrackingHelper_Factory create(Provider<Tracker> trackerProvider,
      Provider<TrackerStore> trackerStoreProvider,
      Provider<AndroidPermissions> androidPermissionsProvider,
      Provider<CurrentTime> currentTimeProvider) {
    return new AutoUploadTrackingHelper_Factory(trackerProvider, trackerStoreProvider, androidPermissionsProvider, currentTimeProvider);
  }

  // The arguments go to the helper's constructor in its own order: tracker, tracker store,
  // permissions, current time.
  public static AutoUploadTrackingHelper newInstance(Tracker tracker, TrackerStore trackerStore,
      AndroidPermissions androidPermissions, CurrentTime currentTime) {
    return new AutoUploadTrackingHelper(tracker, trackerStore, androidPermissions, currentTime);
  }
}
