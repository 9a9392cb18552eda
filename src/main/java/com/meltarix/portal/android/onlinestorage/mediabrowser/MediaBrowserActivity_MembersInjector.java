/*
 * Fills the five injected fields of a MediaBrowserActivity for Dagger. It keeps one Provider per
 * field, and injectMembers asks each provider for a value and passes it to a static setter that
 * assigns the field. The activity's fields are lateinit, so reading one before injection has run
 * throws.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser;

import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository;
import com.meltarix.portal.android.onlinestorage.search.TimelineAlteredEventBus;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.ExceptionHelper;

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
public final class MediaBrowserActivity_MembersInjector implements MembersInjector<MediaBrowserActivity> {
  // get is called on each provider afresh per injection; whether instances are shared depends on
  // the providers.
  private final Provider<Tracker> trackerProvider;

  private final Provider<DownloadUrlRepository> downloadUrlRepositoryProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<ResourceRepository> resourceRepositoryProvider;

  private final Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider;

  // Only stores the providers; nothing is created until injectMembers runs.
  public MediaBrowserActivity_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<DownloadUrlRepository> downloadUrlRepositoryProvider,
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider) {
    this.trackerProvider = trackerProvider;
    this.downloadUrlRepositoryProvider = downloadUrlRepositoryProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.timelineAlteredEventBusProvider = timelineAlteredEventBusProvider;
  }

  // This static entry wraps the five providers in a new injector; nothing is resolved yet.
  public static MembersInjector<MediaBrowserActivity> create(Provider<Tracker> trackerProvider,
      Provider<DownloadUrlRepository> downloadUrlRepositoryProvider,
      Provider<ExceptionHelper> exceptionHelperProvider,
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<TimelineAlteredEventBus> timelineAlteredEventBusProvider) {
    return new MediaBrowserActivity_MembersInjector(trackerProvider, downloadUrlRepositoryProvider, exceptionHelperProvider, resourceRepositoryProvider, timelineAlteredEventBusProvider);
  }

  // Fields are set in declaration order; if a provider throws, the later fields stay unset.
  @Override
  public void injectMembers(MediaBrowserActivity instance) {
    injectTracker(instance, trackerProvider.get());
    injectDownloadUrlRepository(instance, downloadUrlRepositoryProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
    injectResourceRepository(instance, resourceRepositoryProvider.get());
    injectTimelineAlteredEventBus(instance, timelineAlteredEventBusProvider.get());
  }

  // Each setter writes one field directly and can be used alone with a ready value; the annotation
  // names the field it fills.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity.tracker")
  public static void injectTracker(MediaBrowserActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  // Sets the download address repository, which image pages reach through the activity to fetch
  // their address.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity.downloadUrlRepository")
  public static void injectDownloadUrlRepository(MediaBrowserActivity instance, DownloadUrlRepository downloadUrlRepository) {
    instance.downloadUrlRepository = downloadUrlRepository;
  }

  // Sets the exception helper that showError passes errors to.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity.exceptionHelper")
  public static void injectExceptionHelper(MediaBrowserActivity instance, ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity.resourceRepository")
  public static void injectResourceRepository(MediaBrowserActivity instance, ResourceRepository resourceRepository) {
    instance.resourceRepository = resourceRepository;
  }

  // Sets the timeline event bus; like the other setters, this is a plain field write with no
  // checks.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity.timelineAlteredEventBus")
  public static void injectTimelineAlteredEventBus(MediaBrowserActivity instance, TimelineAlteredEventBus timelineAlteredEventBus) {
    instance.timelineAlteredEventBus = timelineAlteredEventBus;
  }
}
