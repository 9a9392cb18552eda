/*
 * Dagger factory that builds an InAppUpdateHelper from three providers for the update manager, a
 * background coroutine dispatcher and a tracker. Each get() pulls one value from every provider
 * and passes them to newInstance, which constructs a new helper, so no helper is cached here.
 */
package com.meltarix.portal.helper.update;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * An empty ScopeMetadata records no scope name, unlike the reusable factories further down.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InAppUpdateHelper_Factory implements Factory<InAppUpdateHelper> {
  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  private final Provider<CoroutineDispatcher> bgDispatcherProvider;

  private final Provider<Tracker> trackerProvider;

  public InAppUpdateHelper_Factory(Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<CoroutineDispatcher> bgDispatcherProvider, Provider<Tracker> trackerProvider) {
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.bgDispatcherProvider = bgDispatcherProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public InAppUpdateHelper get() {
    // The provider values are fetched in the same order as the helper's constructor parameters and
    // resolved fresh on every call.
    return newInstance(appUpdateManagerProvider.get(), bgDispatcherProvider.get(), trackerProvider.get());
  }

  public static InAppUpdateHelper_Factory create(
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<CoroutineDispatcher> bgDispatcherProvider, Provider<Tracker> trackerProvider) {
    return new InAppUpdateHelper_Factory(appUpdateManagerProvider, bgDispatcherProvider, trackerProvider);
  }

  // Builds a helper directly from ready instances, without going through any provider.
  public static InAppUpdateHelper newInstance(AppUpdateManager appUpdateManager,
      CoroutineDispatcher bgDispatcher, Tracker tracker) {
    return new InAppUpdateHelper(appUpdateManager, bgDispatcher, tracker);
  }
}
