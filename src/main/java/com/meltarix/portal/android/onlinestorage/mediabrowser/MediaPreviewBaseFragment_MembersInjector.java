/*
 * Sets the tracker field of a MediaPreviewBaseFragment for Dagger. injectMembers asks the held
 * provider for a value and passes it to the static setter, which assigns the field directly.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser;

import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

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
public final class MediaPreviewBaseFragment_MembersInjector implements MembersInjector<MediaPreviewBaseFragment> {
  private final Provider<Tracker> trackerProvider;

  public MediaPreviewBaseFragment_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<MediaPreviewBaseFragment> create(Provider<Tracker> trackerProvider) {
    return new MediaPreviewBaseFragment_MembersInjector(trackerProvider);
  }

  // The provider is asked again on each call; whether that yields a shared tracker is up to the
  // provider.
  @Override
  public void injectMembers(MediaPreviewBaseFragment instance) {
    injectTracker(instance, trackerProvider.get());
  }

  // Can be used alone with a ready tracker; the annotation names the field it fills.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.MediaPreviewBaseFragment.tracker")
  public static void injectTracker(MediaPreviewBaseFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
