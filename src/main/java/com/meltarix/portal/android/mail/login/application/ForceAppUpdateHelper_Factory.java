/*
 * Dagger factory for ForceAppUpdateHelper: get() reads an AppUpdateManager, a CoroutineDispatcher
 * and a Tracker from their providers and passes them, in that order, to newInstance, which calls
 * the constructor.
 */
package com.meltarix.portal.android.mail.login.application;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.meltarix.portal.android.mail.tracking.Tracker;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped: each get() builds a new helper over a new AppUpdateManager from its binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ForceAppUpdateHelper_Factory implements Factory<ForceAppUpdateHelper> {
  /**
   * Providers are read only in get(); the factory itself holds no resolved values.
   */
  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  /**
   * No qualifier is recorded, so this is the component's unqualified CoroutineDispatcher binding.
   */
  private final Provider<CoroutineDispatcher> bgDispatcherProvider;

  private final Provider<Tracker> trackerProvider;

  public ForceAppUpdateHelper_Factory(Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<CoroutineDispatcher> bgDispatcherProvider,
      Provider<Tracker> trackerProvider) {
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.bgDispatcherProvider = bgDispatcherProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ForceAppUpdateHelper get() {
    // Each dependency is requested anew for each helper built.
    return newInstance(appUpdateManagerProvider.get(), bgDispatcherProvider.get(), trackerProvider.get());
  }

  /**
   * Only stores the Providers; nothing is resolved until get().
   */
  public static ForceAppUpdateHelper_Factory create(Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<CoroutineDispatcher> bgDispatcherProvider,
      Provider<Tracker> trackerProvider) {
    return new ForceAppUpdateHelper_Factory(appUpdateManagerProvider, bgDispatcherProvider, trackerProvider);
  }

  /**
   * Direct path for callers holding all three dependencies, bypassing the providers.
   */
  public static ForceAppUpdateHelper newInstance(AppUpdateManager appUpdateManager, CoroutineDispatcher bgDispatcher, Tracker tracker) {
    return new ForceAppUpdateHelper(appUpdateManager, bgDispatcher, tracker);
  }
}
