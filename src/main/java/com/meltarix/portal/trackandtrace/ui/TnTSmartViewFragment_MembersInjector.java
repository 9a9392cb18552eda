/*
 * Dagger members injector that fills the three lateinit fields of TnTSmartViewFragment.
 * injectMembers takes one value from each provider, in field order, and hands it to a static
 * inject method that writes the field directly. The static methods can also be called on their own
 * with ready values. Each injection calls the provider again, so whether fragments share instances
 * depends on how the component binds them.
 */
package com.meltarix.portal.trackandtrace.ui;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.mail.tracking.Tracker;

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
public final class TnTSmartViewFragment_MembersInjector implements MembersInjector<TnTSmartViewFragment> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<TnTSmartViewFragmentViewModelFactory> tnTSmartViewFragmentViewModelFactoryProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  public TnTSmartViewFragment_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<TnTSmartViewFragmentViewModelFactory> tnTSmartViewFragmentViewModelFactoryProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.trackerProvider = trackerProvider;
    this.tnTSmartViewFragmentViewModelFactoryProvider = tnTSmartViewFragmentViewModelFactoryProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  // Only stores the providers; nothing is resolved until injectMembers runs.
  public static MembersInjector<TnTSmartViewFragment> create(Provider<Tracker> trackerProvider,
      Provider<TnTSmartViewFragmentViewModelFactory> tnTSmartViewFragmentViewModelFactoryProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    return new TnTSmartViewFragment_MembersInjector(trackerProvider, tnTSmartViewFragmentViewModelFactoryProvider, customTabsLauncherProvider);
  }

  @Override
  public void injectMembers(TnTSmartViewFragment instance) {
    // Runs before the fragment reads any of these fields; a field read before injection throws
    // UninitializedPropertyAccessException.
    injectTracker(instance, trackerProvider.get());
    injectTnTSmartViewFragmentViewModelFactory(instance, tnTSmartViewFragmentViewModelFactoryProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
  }

  // Records which fragment property this method fills.
  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.TnTSmartViewFragment.tracker")
  public static void injectTracker(TnTSmartViewFragment instance, Tracker tracker) {
    // A lateinit property exposes its backing field with the property's own visibility, which lets
    // this Java code assign it directly.
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.TnTSmartViewFragment.tnTSmartViewFragmentViewModelFactory")
  public static void injectTnTSmartViewFragmentViewModelFactory(TnTSmartViewFragment instance,
      TnTSmartViewFragmentViewModelFactory tnTSmartViewFragmentViewModelFactory) {
    instance.tnTSmartViewFragmentViewModelFactory = tnTSmartViewFragmentViewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.TnTSmartViewFragment.customTabsLauncher")
  public static void injectCustomTabsLauncher(TnTSmartViewFragment instance,
      CustomTabsLauncher customTabsLauncher) {
    // This is the launcher the fragment's link lines use to open a shipment's tracking url.
    instance.customTabsLauncher = customTabsLauncher;
  }
}
