/*
 * Fills the four injected fields of HelpAndFeedbackActivity for Dagger: the view model factory,
 * the tracker, the Custom Tabs launcher and the feature manager. injectMembers asks each provider
 * for one value per call and writes it through a static method for each field. Those static
 * methods can also be called on their own to set a single field. The activity instance must
 * already exist, and its fields stay unset until injectMembers has run.
 */
package com.meltarix.portal.helpandfeedback.ui;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Holds only the four providers, set in the constructor and never changed, so one injector can
 * fill any number of activity instances.
 */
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
public final class HelpAndFeedbackActivity_MembersInjector implements MembersInjector<HelpAndFeedbackActivity> {
  private final Provider<HelpAndFeedbackViewModelFactory> helpAndFeedbackViewModelFactoryProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public HelpAndFeedbackActivity_MembersInjector(
      Provider<HelpAndFeedbackViewModelFactory> helpAndFeedbackViewModelFactoryProvider,
      Provider<Tracker> trackerProvider, Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.helpAndFeedbackViewModelFactoryProvider = helpAndFeedbackViewModelFactoryProvider;
    this.trackerProvider = trackerProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  // Returns a new injector on each call without calling any provider.
  public static MembersInjector<HelpAndFeedbackActivity> create(
      Provider<HelpAndFeedbackViewModelFactory> helpAndFeedbackViewModelFactoryProvider,
      Provider<Tracker> trackerProvider, Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new HelpAndFeedbackActivity_MembersInjector(helpAndFeedbackViewModelFactoryProvider, trackerProvider, customTabsLauncherProvider, featureManagerProvider);
  }

  // Fields are set in this fixed order. A provider that throws leaves the fields after it unset.
  @Override
  public void injectMembers(HelpAndFeedbackActivity instance) {
    injectHelpAndFeedbackViewModelFactory(instance, helpAndFeedbackViewModelFactoryProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
  }

  // Writes the field directly, so the field must be visible from this package. The annotation
  // records the full field name for Dagger.
  @InjectedFieldSignature("com.meltarix.portal.helpandfeedback.ui.HelpAndFeedbackActivity.helpAndFeedbackViewModelFactory")
  public static void injectHelpAndFeedbackViewModelFactory(HelpAndFeedbackActivity instance,
      HelpAndFeedbackViewModelFactory helpAndFeedbackViewModelFactory) {
    instance.helpAndFeedbackViewModelFactory = helpAndFeedbackViewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.helpandfeedback.ui.HelpAndFeedbackActivity.tracker")
  public static void injectTracker(HelpAndFeedbackActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.helpandfeedback.ui.HelpAndFeedbackActivity.customTabsLauncher")
  public static void injectCustomTabsLauncher(HelpAndFeedbackActivity instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }

  // Same pattern as the other field setters: there is no null check, and the value is stored as
  // given.
  @InjectedFieldSignature("com.meltarix.portal.helpandfeedback.ui.HelpAndFeedbackActivity.featureManager")
  public static void injectFeatureManager(HelpAndFeedbackActivity instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }
}
