/*
 * Fills the two injected fields of PinPreferenceFragment, pinLockManager and trackerHelper, from
 * Dagger providers. create and the constructor only store the providers. Each injectMembers call
 * fetches one value from each provider and assigns it through the static setters, PIN manager
 * first.
 */
package com.meltarix.portal.ui.preferences;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.ui.pinlock.PinLockManager;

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
public final class PinPreferenceFragment_MembersInjector implements MembersInjector<PinPreferenceFragment> {
  private final Provider<PinLockManager> pinLockManagerProvider;

  private final Provider<Tracker> trackerHelperProvider;

  public PinPreferenceFragment_MembersInjector(Provider<PinLockManager> pinLockManagerProvider,
      Provider<Tracker> trackerHelperProvider) {
    this.pinLockManagerProvider = pinLockManagerProvider;
    this.trackerHelperProvider = trackerHelperProvider;
  }

  public static MembersInjector<PinPreferenceFragment> create(
      Provider<PinLockManager> pinLockManagerProvider, Provider<Tracker> trackerHelperProvider) {
    return new PinPreferenceFragment_MembersInjector(pinLockManagerProvider, trackerHelperProvider);
  }

  // The fragment uses pinLockManager in onCreatePreferences and trackerHelper in onResume, so both
  // must be set by then. A provider that throws on the first get() leaves neither field set.
  @Override
  public void injectMembers(PinPreferenceFragment instance) {
    injectPinLockManager(instance, pinLockManagerProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
  }

  // Assigns without a null check; the field is a Kotlin lateinit property, reachable here because
  // its backing field is exposed.
  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.PinPreferenceFragment.pinLockManager")
  public static void injectPinLockManager(PinPreferenceFragment instance,
      PinLockManager pinLockManager) {
    instance.pinLockManager = pinLockManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.preferences.PinPreferenceFragment.trackerHelper")
  public static void injectTrackerHelper(PinPreferenceFragment instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }
}
