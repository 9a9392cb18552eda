/*
 * Fills the @Inject fields of NewsletterTeaserSmartViewFragment, which takes the view model
 * factory, view counter and tracker from SmartInboxHeaderFragment and adds its own Preferences.
 * injectMembers sets the inherited three through SmartInboxHeaderFragment_MembersInjector's static
 * setters, so those fields are assigned in one place, and then sets preferences with its own
 * setter. Passing this fragment to those setters compiles only because it is a
 * SmartInboxHeaderFragment.
 */
package com.meltarix.portal.smartinbox.newsletter.teaser;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.smartinbox.SmartInboxViewCounter;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment_MembersInjector;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderViewModelFactory;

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
public final class NewsletterTeaserSmartViewFragment_MembersInjector implements MembersInjector<NewsletterTeaserSmartViewFragment> {
  // These three providers mirror the parent injector's and must yield exactly the types its static
  // setters accept.
  private final Provider<SmartInboxHeaderViewModelFactory> viewModelFactoryProvider;

  private final Provider<SmartInboxViewCounter> counterProvider;

  private final Provider<MailModuleTracker> trackerProvider;

  private final Provider<Preferences> preferencesProvider;

  public NewsletterTeaserSmartViewFragment_MembersInjector(
      Provider<SmartInboxHeaderViewModelFactory> viewModelFactoryProvider,
      Provider<SmartInboxViewCounter> counterProvider, Provider<MailModuleTracker> trackerProvider,
      Provider<Preferences> preferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.counterProvider = counterProvider;
    this.trackerProvider = trackerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<NewsletterTeaserSmartViewFragment> create(
      Provider<SmartInboxHeaderViewModelFactory> viewModelFactoryProvider,
      Provider<SmartInboxViewCounter> counterProvider, Provider<MailModuleTracker> trackerProvider,
      Provider<Preferences> preferencesProvider) {
    return new NewsletterTeaserSmartViewFragment_MembersInjector(viewModelFactoryProvider, counterProvider, trackerProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(NewsletterTeaserSmartViewFragment instance) {
    // Inherited fields come first, in the same order the parent's injector uses; none of the
    // setters reads another field, so the order carries no dependency between them.
    SmartInboxHeaderFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    SmartInboxHeaderFragment_MembersInjector.injectCounter(instance, counterProvider.get());
    SmartInboxHeaderFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.smartinbox.newsletter.teaser.NewsletterTeaserSmartViewFragment.preferences")
  public static void injectPreferences(NewsletterTeaserSmartViewFragment instance,
      Preferences preferences) {
    // Only this subclass declares the preferences field, so its setter lives here rather than in
    // the parent's injector.
    instance.preferences = preferences;
  }
}
