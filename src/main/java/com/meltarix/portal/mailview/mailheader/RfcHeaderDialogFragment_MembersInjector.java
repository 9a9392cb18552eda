/*
 * Keeps one provider per injected field. injectMembers asks each provider for a value and passes
 * it to a static setter, and those setters can also be called one at a time. The fragment's fields
 * are written directly, so they must stay non-private and writable from this package.
 */
package com.meltarix.portal.mailview.mailheader;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills the view model factory and tracker of a RfcHeaderDialogFragment that already exists.
 */
@DaggerGenerated
@QualifierMetadata
public final class RfcHeaderDialogFragment_MembersInjector implements MembersInjector<RfcHeaderDialogFragment> {
  private final Provider<RfcHeaderFragmentViewModelFactory> rfcHeaderFragmentViewModelFactoryProvider;

  private final Provider<Tracker> trackerProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public RfcHeaderDialogFragment_MembersInjector(Provider<RfcHeaderFragmentViewModelFactory> rfcHeaderFragmentViewModelFactoryProvider, Provider<Tracker> trackerProvider) {
    this.rfcHeaderFragmentViewModelFactoryProvider = rfcHeaderFragmentViewModelFactoryProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<RfcHeaderDialogFragment> create(Provider<RfcHeaderFragmentViewModelFactory> rfcHeaderFragmentViewModelFactoryProvider, Provider<Tracker> trackerProvider) {
    return new RfcHeaderDialogFragment_MembersInjector(rfcHeaderFragmentViewModelFactoryProvider, trackerProvider);
  }

  @Override
  public void injectMembers(RfcHeaderDialogFragment instance) {
    // The factory is set before the tracker. Every call asks both providers again, so a repeated
    // injection may hand over new instances, depending on each provider's scope.
    injectRfcHeaderFragmentViewModelFactory(instance, rfcHeaderFragmentViewModelFactoryProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.mailview.mailheader.RfcHeaderDialogFragment.rfcHeaderFragmentViewModelFactory")
  public static void injectRfcHeaderFragmentViewModelFactory(RfcHeaderDialogFragment instance, RfcHeaderFragmentViewModelFactory rfcHeaderFragmentViewModelFactory) {
    // Plain assignment with no null check: the value is written exactly as the provider gave it.
    instance.rfcHeaderFragmentViewModelFactory = rfcHeaderFragmentViewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.mailview.mailheader.RfcHeaderDialogFragment.tracker")
  public static void injectTracker(RfcHeaderDialogFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
