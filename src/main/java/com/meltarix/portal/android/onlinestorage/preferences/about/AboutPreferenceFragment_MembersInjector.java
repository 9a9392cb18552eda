/*
 * Dagger members injector for AboutPreferenceFragment's four @Inject fields: host API, development
 * config, tracker and custom tabs launcher. The constructor and create() only store the providers;
 * injectMembers resolves each in that order and writes the result through a static setter into the
 * fragment's lateinit field. The fragment triggers this through the application component in
 * onCreate, before super.onCreate, which is when onCreatePreferences first reads hostApi. The
 * static setters can also fill a single field on their own.
 */
package com.meltarix.portal.android.onlinestorage.preferences.about;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig;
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
public final class AboutPreferenceFragment_MembersInjector implements MembersInjector<AboutPreferenceFragment> {
  // Held unresolved; each provider is called once per injectMembers call.
  private final Provider<HostApi> hostApiProvider;

  private final Provider<DevelopmentConfig> developmentConfigProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  public AboutPreferenceFragment_MembersInjector(Provider<HostApi> hostApiProvider,
      Provider<DevelopmentConfig> developmentConfigProvider, Provider<Tracker> trackerProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.hostApiProvider = hostApiProvider;
    this.developmentConfigProvider = developmentConfigProvider;
    this.trackerProvider = trackerProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  public static MembersInjector<AboutPreferenceFragment> create(Provider<HostApi> hostApiProvider,
      Provider<DevelopmentConfig> developmentConfigProvider, Provider<Tracker> trackerProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    // Returns a new injector that shares the given provider references.
    return new AboutPreferenceFragment_MembersInjector(hostApiProvider, developmentConfigProvider, trackerProvider, customTabsLauncherProvider);
  }

  @Override
  public void injectMembers(AboutPreferenceFragment instance) {
    injectHostApi(instance, hostApiProvider.get());
    injectDevelopmentConfig(instance, developmentConfigProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.about.AboutPreferenceFragment.hostApi")
  public static void injectHostApi(AboutPreferenceFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.about.AboutPreferenceFragment.developmentConfig")
  public static void injectDevelopmentConfig(AboutPreferenceFragment instance,
      DevelopmentConfig developmentConfig) {
    // Sets the config whose developer flag the version taps read and set.
    instance.developmentConfig = developmentConfig;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.about.AboutPreferenceFragment.tracker")
  public static void injectTracker(AboutPreferenceFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.about.AboutPreferenceFragment.customTabsLauncher")
  public static void injectCustomTabsLauncher(AboutPreferenceFragment instance,
      CustomTabsLauncher customTabsLauncher) {
    // Sets the launcher that the link entries use when tapped.
    instance.customTabsLauncher = customTabsLauncher;
  }
}
