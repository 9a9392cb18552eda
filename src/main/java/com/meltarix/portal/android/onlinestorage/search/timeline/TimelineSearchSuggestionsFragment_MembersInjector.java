/*
 * Fills the three injected fields of a TimelineSearchSuggestionsFragment. Each field has its own
 * provider, and injectMembers asks each one for a value, then hands that value to the matching
 * static setter, in this order: view model factory, exception helper, tracker. The static setters
 * can also be called alone with a value the caller already has, and create only wraps the
 * constructor. Nothing is cached here, so whether two injections get the same object depends on
 * the providers.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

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
public final class TimelineSearchSuggestionsFragment_MembersInjector implements MembersInjector<TimelineSearchSuggestionsFragment> {
  // Asked again on every injectMembers call; the value is written to the fragment's
  // suggestionsViewModelFactory field.
  private final Provider<TimelineSearchSuggestionsViewModelFactory> suggestionsViewModelFactoryProvider;

  private final Provider<ExceptionHelper> exceptionHelperProvider;

  private final Provider<Tracker> trackerProvider;

  public TimelineSearchSuggestionsFragment_MembersInjector(
      Provider<TimelineSearchSuggestionsViewModelFactory> suggestionsViewModelFactoryProvider,
      Provider<ExceptionHelper> exceptionHelperProvider, Provider<Tracker> trackerProvider) {
    this.suggestionsViewModelFactoryProvider = suggestionsViewModelFactoryProvider;
    this.exceptionHelperProvider = exceptionHelperProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<TimelineSearchSuggestionsFragment> create(
      Provider<TimelineSearchSuggestionsViewModelFactory> suggestionsViewModelFactoryProvider,
      Provider<ExceptionHelper> exceptionHelperProvider, Provider<Tracker> trackerProvider) {
    return new TimelineSearchSuggestionsFragment_MembersInjector(suggestionsViewModelFactoryProvider, exceptionHelperProvider, trackerProvider);
  }

  @Override
  public void injectMembers(TimelineSearchSuggestionsFragment instance) {
    // Each get runs just before its field is written. If a provider throws, the fields written
    // before it stay set and the ones after it stay unset.
    injectSuggestionsViewModelFactory(instance, suggestionsViewModelFactoryProvider.get());
    injectExceptionHelper(instance, exceptionHelperProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  // The annotation records the full name of the fragment field this setter writes. The direct
  // assignment below compiles only while that field is visible to this package.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsFragment.suggestionsViewModelFactory")
  public static void injectSuggestionsViewModelFactory(TimelineSearchSuggestionsFragment instance,
      TimelineSearchSuggestionsViewModelFactory suggestionsViewModelFactory) {
    instance.suggestionsViewModelFactory = suggestionsViewModelFactory;
  }

  // Same pattern as the setter above, for the exception helper field.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsFragment.exceptionHelper")
  public static void injectExceptionHelper(TimelineSearchSuggestionsFragment instance,
      ExceptionHelper exceptionHelper) {
    instance.exceptionHelper = exceptionHelper;
  }

  // Writes the tracker field, the last one injectMembers sets.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsFragment.tracker")
  public static void injectTracker(TimelineSearchSuggestionsFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
