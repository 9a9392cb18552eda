/*
 * Builds EsimTrackerHelper objects for Dagger from a Context, a Tracker, a TimeRetriever, a
 * BuildVersionProvider and a background CoroutineDispatcher. create stores the five providers, and
 * each get() resolves all of them eagerly, in that order, then passes them to newInstance.
 * newInstance is the one place that calls the helper's constructor.
 */
package com.meltarix.portal.tracking;

import android.content.Context;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.util.BuildVersionProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Singleton scope is only recorded here; get() returns a new EsimTrackerHelper on every call, so
 * sharing one instance depends on the component caching what this factory produces.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EsimTrackerHelper_Factory implements Factory<EsimTrackerHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<TimeRetriever> timeRetrieverProvider;

  private final Provider<BuildVersionProvider> buildVersionProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public EsimTrackerHelper_Factory(Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider, Provider<TimeRetriever> timeRetrieverProvider,
      Provider<BuildVersionProvider> buildVersionProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
    this.buildVersionProvider = buildVersionProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public EsimTrackerHelper get() {
    // Java evaluates these arguments left to right, so the providers run in constructor order; an
    // exception from one stops the build before any later provider is touched.
    return newInstance(contextProvider.get(), trackerProvider.get(), timeRetrieverProvider.get(), buildVersionProvider.get(), backgroundDispatcherProvider.get());
  }

  public static EsimTrackerHelper_Factory create(Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider, Provider<TimeRetriever> timeRetrieverProvider,
      Provider<BuildVersionProvider> buildVersionProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new EsimTrackerHelper_Factory(contextProvider, trackerProvider, timeRetrieverProvider, buildVersionProvider, backgroundDispatcherProvider);
  }

  // This static entry point takes values that are already resolved, so callers can build the
  // helper without going through providers.
  public static EsimTrackerHelper newInstance(Context context, Tracker tracker,
      TimeRetriever timeRetriever, BuildVersionProvider buildVersionProvider,
      CoroutineDispatcher backgroundDispatcher) {
    return new EsimTrackerHelper(context, tracker, timeRetriever, buildVersionProvider, backgroundDispatcher);
  }
}
