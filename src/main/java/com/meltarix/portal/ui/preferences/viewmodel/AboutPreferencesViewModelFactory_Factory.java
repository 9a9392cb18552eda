/*
 * Builds AboutPreferencesViewModelFactory objects from four injected providers. The constructor or
 * create only keeps the providers. get then asks each provider for a value and hands the four
 * values to newInstance, which calls the target constructor. No instance is cached here, so each
 * get call constructs a fresh object.
 */
package com.meltarix.portal.ui.preferences.viewmodel;

import android.app.Application;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.account.permission.AccountPermissionOttJumpResultProvider;
import com.meltarix.portal.android.mail.tracking.Tracker;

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
    "rawtypes"
})
public final class AboutPreferencesViewModelFactory_Factory implements Factory<AboutPreferencesViewModelFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<AccountPermissionOttJumpResultProvider> accountPermissionOttJumpResultProvider;

  private final Provider<Tracker> trackerProvider;

  // Stores the providers without calling them, so no dependency is created at this point. A null
  // provider is only noticed as a NullPointerException when get runs.
  public AboutPreferencesViewModelFactory_Factory(Provider<Application> applicationProvider,
      Provider<Preferences> preferencesProvider,
      Provider<AccountPermissionOttJumpResultProvider> accountPermissionOttJumpResultProvider,
      Provider<Tracker> trackerProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.accountPermissionOttJumpResultProvider = accountPermissionOttJumpResultProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AboutPreferencesViewModelFactory get() {
    // Resolves the providers in parameter order, application first and tracker last, so any
    // construction side effects of those dependencies happen in that sequence on every call.
    return newInstance(applicationProvider.get(), preferencesProvider.get(), accountPermissionOttJumpResultProvider.get(), trackerProvider.get());
  }

  public static AboutPreferencesViewModelFactory_Factory create(
      Provider<Application> applicationProvider, Provider<Preferences> preferencesProvider,
      Provider<AccountPermissionOttJumpResultProvider> accountPermissionOttJumpResultProvider,
      Provider<Tracker> trackerProvider) {
    return new AboutPreferencesViewModelFactory_Factory(applicationProvider, preferencesProvider, accountPermissionOttJumpResultProvider, trackerProvider);
  }

  // Gives callers that already hold the four values a way to build the object without providers.
  // The argument order must match the target constructor.
  public static AboutPreferencesViewModelFactory newInstance(Application application,
      Preferences preferences,
      AccountPermissionOttJumpResultProvider accountPermissionOttJumpResultProvider,
      Tracker tracker) {
    return new AboutPreferencesViewModelFactory(application, preferences, accountPermissionOttJumpResultProvider, tracker);
  }
}
