/*
 * Builds NavigationDrawerManager objects for dependency injection. The public constructor and
 * create only store the three providers and fetch nothing. Each get call resolves all three
 * providers and passes the results to the constructor through newInstance.
 */
package com.meltarix.portal.navigationDrawer;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.featuretoggle.FeatureManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The reusable scope is only recorded here as metadata. The get method still builds a new manager
 * on every call.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.Reusable")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavigationDrawerManager_Factory implements Factory<NavigationDrawerManager> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public NavigationDrawerManager_Factory(Provider<Preferences> preferencesProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.preferencesProvider = preferencesProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public NavigationDrawerManager get() {
    // Arguments are evaluated left to right, so preferences are fetched first. If any provider
    // throws, the providers after it are not called and no manager is built.
    return newInstance(preferencesProvider.get(), featureManagerProvider.get(), backgroundDispatcherProvider.get());
  }

  public static NavigationDrawerManager_Factory create(
      Provider<Preferences> preferencesProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new NavigationDrawerManager_Factory(preferencesProvider, featureManagerProvider, backgroundDispatcherProvider);
  }

  public static NavigationDrawerManager newInstance(Preferences preferences,
      FeatureManager featureManager, CoroutineDispatcher backgroundDispatcher) {
    return new NavigationDrawerManager(preferences, featureManager, backgroundDispatcher);
  }
}
