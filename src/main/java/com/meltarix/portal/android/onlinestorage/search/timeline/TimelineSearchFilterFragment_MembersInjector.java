/*
 * Sets the view model factory and the tracker of a TimelineSearchFilterFragment from two
 * providers, asking each provider for a value every time injectMembers runs. The static inject
 * methods each set a single field, and injectMembers calls them.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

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
public final class TimelineSearchFilterFragment_MembersInjector implements MembersInjector<TimelineSearchFilterFragment> {
  private final Provider<TimelineSearchFilterViewModelFactory> timelineSearchResultsViewModelFactoryProvider;

  private final Provider<Tracker> trackerProvider;

  public TimelineSearchFilterFragment_MembersInjector(
      Provider<TimelineSearchFilterViewModelFactory> timelineSearchResultsViewModelFactoryProvider,
      Provider<Tracker> trackerProvider) {
    this.timelineSearchResultsViewModelFactoryProvider = timelineSearchResultsViewModelFactoryProvider;
    this.trackerProvider = trackerProvider;
  }

  // Works the same as the constructor, with the providers in the same order.
  public static MembersInjector<TimelineSearchFilterFragment> create(
      Provider<TimelineSearchFilterViewModelFactory> timelineSearchResultsViewModelFactoryProvider,
      Provider<Tracker> trackerProvider) {
    return new TimelineSearchFilterFragment_MembersInjector(timelineSearchResultsViewModelFactoryProvider, trackerProvider);
  }

  @Override
  public void injectMembers(TimelineSearchFilterFragment instance) {
    // The factory is set before the tracker, so if the factory provider throws, the tracker field
    // stays unset.
    injectTimelineSearchResultsViewModelFactory(instance, timelineSearchResultsViewModelFactoryProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  // The field named in the annotation holds the filter view model factory. The direct assignment
  // needs it to be reachable from this class.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchFilterFragment.timelineSearchResultsViewModelFactory")
  public static void injectTimelineSearchResultsViewModelFactory(
      TimelineSearchFilterFragment instance,
      TimelineSearchFilterViewModelFactory timelineSearchResultsViewModelFactory) {
    instance.timelineSearchResultsViewModelFactory = timelineSearchResultsViewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchFilterFragment.tracker")
  public static void injectTracker(TimelineSearchFilterFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
