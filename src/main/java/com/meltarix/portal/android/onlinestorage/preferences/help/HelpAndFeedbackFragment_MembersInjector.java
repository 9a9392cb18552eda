/*
 * Fills the five injected fields of HelpAndFeedbackFragment from providers passed in at
 * construction. injectMembers asks each provider for a value in field order and writes it directly
 * into the fragment. Each static inject method writes one field on its own, and each carries an
 * annotation naming the property it targets.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.preferences.feedback.FeedbackMailComposer;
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
public final class HelpAndFeedbackFragment_MembersInjector implements MembersInjector<HelpAndFeedbackFragment> {
  // There is one provider per field. The constructor and create take them in the same order that
  // injectMembers uses them.
  private final Provider<HostApi> hostApiProvider;

  private final Provider<FeedbackMailComposer> feedbackMailComposerProvider;

  private final Provider<FaqConfig> faqConfigProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  public HelpAndFeedbackFragment_MembersInjector(Provider<HostApi> hostApiProvider,
      Provider<FeedbackMailComposer> feedbackMailComposerProvider,
      Provider<FaqConfig> faqConfigProvider, Provider<Tracker> trackerProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.hostApiProvider = hostApiProvider;
    this.feedbackMailComposerProvider = feedbackMailComposerProvider;
    this.faqConfigProvider = faqConfigProvider;
    this.trackerProvider = trackerProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  // Equivalent to the constructor. The providers are only stored here and are first asked for
  // values in injectMembers.
  public static MembersInjector<HelpAndFeedbackFragment> create(Provider<HostApi> hostApiProvider,
      Provider<FeedbackMailComposer> feedbackMailComposerProvider,
      Provider<FaqConfig> faqConfigProvider, Provider<Tracker> trackerProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    return new HelpAndFeedbackFragment_MembersInjector(hostApiProvider, feedbackMailComposerProvider, faqConfigProvider, trackerProvider, customTabsLauncherProvider);
  }

  @Override
  public void injectMembers(HelpAndFeedbackFragment instance) {
    // get() is called on every injection, so each new fragment receives either new objects or
    // shared ones, as the bindings decide.
    injectHostApi(instance, hostApiProvider.get());
    injectFeedbackMailComposer(instance, feedbackMailComposerProvider.get());
    injectFaqConfig(instance, faqConfigProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
  }

  // A static setter lets a caller inject this one field without asking the other four providers.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackFragment.hostApi")
  public static void injectHostApi(HelpAndFeedbackFragment instance, HostApi hostApi) {
    instance.hostApi = hostApi;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackFragment.feedbackMailComposer")
  public static void injectFeedbackMailComposer(HelpAndFeedbackFragment instance,
      FeedbackMailComposer feedbackMailComposer) {
    instance.feedbackMailComposer = feedbackMailComposer;
  }

  // The FAQ store handed to the fragment. Any FaqConfig instance returns the list that
  // FaqCommandProvider saved last, because every instance opens the same named preferences file.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackFragment.faqConfig")
  public static void injectFaqConfig(HelpAndFeedbackFragment instance, FaqConfig faqConfig) {
    instance.faqConfig = faqConfig;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackFragment.tracker")
  public static void injectTracker(HelpAndFeedbackFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackFragment.customTabsLauncher")
  public static void injectCustomTabsLauncher(HelpAndFeedbackFragment instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }
}
