/*
 * Fills the three @Inject fields of SmartInboxHeaderFragment: the view model factory, the view
 * counter and the tracker. injectMembers takes one object from each provider and passes it to the
 * static setter for that field. The setters are public and static, so a subclass's injector, such
 * as the newsletter teaser fragment's, can set these inherited fields without repeating the
 * assignments.
 */
package com.meltarix.portal.smartinbox.ui;

import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.smartinbox.SmartInboxViewCounter;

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
public final class SmartInboxHeaderFragment_MembersInjector implements MembersInjector<SmartInboxHeaderFragment> {
  private final Provider<SmartInboxHeaderViewModelFactory> viewModelFactoryProvider;

  private final Provider<SmartInboxViewCounter> counterProvider;

  private final Provider<MailModuleTracker> trackerProvider;

  public SmartInboxHeaderFragment_MembersInjector(
      Provider<SmartInboxHeaderViewModelFactory> viewModelFactoryProvider,
      Provider<SmartInboxViewCounter> counterProvider,
      Provider<MailModuleTracker> trackerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.counterProvider = counterProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<SmartInboxHeaderFragment> create(
      Provider<SmartInboxHeaderViewModelFactory> viewModelFactoryProvider,
      Provider<SmartInboxViewCounter> counterProvider,
      Provider<MailModuleTracker> trackerProvider) {
    return new SmartInboxHeaderFragment_MembersInjector(viewModelFactoryProvider, counterProvider, trackerProvider);
  }

  @Override
  public void injectMembers(SmartInboxHeaderFragment instance) {
    // Each injection asks the providers anew; the fragment shares a counter or tracker with other
    // objects only if the provider returns a shared instance.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCounter(instance, counterProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment.viewModelFactory")
  public static void injectViewModelFactory(SmartInboxHeaderFragment instance,
      SmartInboxHeaderViewModelFactory viewModelFactory) {
    // Assigns the field directly, so the field must stay reachable from this package; making it
    // private would break this setter and the subclass injector that calls it.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment.counter")
  public static void injectCounter(SmartInboxHeaderFragment instance,
      SmartInboxViewCounter counter) {
    instance.counter = counter;
  }

  @InjectedFieldSignature("com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment.tracker")
  public static void injectTracker(SmartInboxHeaderFragment instance, MailModuleTracker tracker) {
    instance.tracker = tracker;
  }
}
