/*
 * Sets AboutPreferenceFragment's three injected fields, a custom-tab launcher, a tracker and a
 * view-model factory, from providers kept at construction. Each injectMembers call takes one value
 * from every provider and writes it through the matching static setter; no base-class setters are
 * called, unlike the activity injectors in this package.
 */
package com.meltarix.portal.ui.preferences;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.ui.preferences.viewmodel.AboutPreferencesViewModelFactory;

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
public final class AboutPreferenceFragment_MembersInjector implements MembersInjector<AboutPreferenceFragment> {
  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<AboutPreferencesViewModelFactory> viewModelFactoryProvider;

  // Only keeps the providers; nothing is fetched until injection runs.
  public AboutPreferenceFragment_MembersInjector(
      Provider<CustomTabsLauncher> customTabsLauncherProvider, Provider<Tracker> trackerProvider,
      Provider<AboutPreferencesViewModelFactory> viewModelFactoryProvider) {
    this.customTabsLauncherProvider = customTabsLauncherProvider;
    this.trackerProvider = trackerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AboutPreferenceFragment> create(
      Provider<CustomTabsLauncher> customTabsLauncherProvider, Provider<Tracker> trackerProvider,
      Provider<AboutPreferencesViewModelFactory> viewModelFactoryProvider) {
    // Returns the injector typed as a plain MembersInjector and does no more than the constructor.
    return new AboutPreferenceFragment_MembersInjector(customTabsLauncherProvider, trackerProvider, viewModelFactoryProvider);
  }

  // The three fields stay unset until this runs; the order of the calls does not matter, since no
  // setter reads another field.
  @Override
  public void injectMembers(AboutPreferenceFragment instance) {
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Each setter writes the field directly, so the field must stay visible to this package.
  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.AboutPreferenceFragment.customTabsLauncher")
  public static void injectCustomTabsLauncher(AboutPreferenceFragment instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.AboutPreferenceFragment.tracker")
  public static void injectTracker(AboutPreferenceFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  // Only the factory is set here; no view model is created during injection.
  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.AboutPreferenceFragment.viewModelFactory")
  public static void injectViewModelFactory(AboutPreferenceFragment instance,
      AboutPreferencesViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
