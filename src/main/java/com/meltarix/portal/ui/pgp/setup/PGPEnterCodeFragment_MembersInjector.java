/*
 * Fills the two injected properties of the activation-code step from two providers. injectMembers
 * takes one value from each at injection time, the Play Store availability helper first and the
 * tracker second, and hands each to its static setter.
 */
package com.meltarix.portal.ui.pgp.setup;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;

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
public final class PGPEnterCodeFragment_MembersInjector implements MembersInjector<PGPEnterCodeFragment> {
  private final Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

  private final Provider<Tracker> trackerHelperProvider;

  public PGPEnterCodeFragment_MembersInjector(
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<Tracker> trackerHelperProvider) {
    this.playStoreAvailabilityHelperProvider = playStoreAvailabilityHelperProvider;
    this.trackerHelperProvider = trackerHelperProvider;
  }

  public static MembersInjector<PGPEnterCodeFragment> create(
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<Tracker> trackerHelperProvider) {
    return new PGPEnterCodeFragment_MembersInjector(playStoreAvailabilityHelperProvider, trackerHelperProvider);
  }

  @Override
  public void injectMembers(PGPEnterCodeFragment instance) {
    injectPlayStoreAvailabilityHelper(instance, playStoreAvailabilityHelperProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.pgp.setup.PGPEnterCodeFragment.playStoreAvailabilityHelper")
  public static void injectPlayStoreAvailabilityHelper(PGPEnterCodeFragment instance,
      PlayStoreAvailabilityHelper playStoreAvailabilityHelper) {
    // Assigns the lateinit property's backing field, which Kotlin exposes with the property's
    // visibility; reading the property before this assignment throws
    // UninitializedPropertyAccessException.
    instance.playStoreAvailabilityHelper = playStoreAvailabilityHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.pgp.setup.PGPEnterCodeFragment.trackerHelper")
  public static void injectTrackerHelper(PGPEnterCodeFragment instance, Tracker trackerHelper) {
    // The setters are static and independent of each other, so one property can be set without the
    // other.
    instance.trackerHelper = trackerHelper;
  }
}
