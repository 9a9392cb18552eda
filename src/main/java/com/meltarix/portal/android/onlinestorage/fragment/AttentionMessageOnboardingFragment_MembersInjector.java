/*
 * Sets AttentionMessageOnboardingFragment's two injected fields, onboarding and tracker, from
 * Dagger providers. injectMembers asks each provider for a value once per call and writes it
 * through the public static inject methods, which can also set one field by itself. The fragment's
 * click handler uses both fields, so they must be set before its view is created.
 */
package com.meltarix.portal.android.onlinestorage.fragment;

import com.meltarix.portal.android.onlinestorage.advertising.onboarding.Onboarding;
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
public final class AttentionMessageOnboardingFragment_MembersInjector implements MembersInjector<AttentionMessageOnboardingFragment> {
  private final Provider<Onboarding> onboardingProvider;

  private final Provider<Tracker> trackerProvider;

  // Providers are stored rather than values; nothing is requested until injectMembers runs.
  public AttentionMessageOnboardingFragment_MembersInjector(Provider<Onboarding> onboardingProvider,
      Provider<Tracker> trackerProvider) {
    this.onboardingProvider = onboardingProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<AttentionMessageOnboardingFragment> create(
      Provider<Onboarding> onboardingProvider, Provider<Tracker> trackerProvider) {
    return new AttentionMessageOnboardingFragment_MembersInjector(onboardingProvider, trackerProvider);
  }

  @Override
  public void injectMembers(AttentionMessageOnboardingFragment instance) {
    // onboarding is set before tracker; neither value depends on the other.
    injectOnboarding(instance, onboardingProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  // The annotation names the Kotlin field written here, and the lateinit field is assigned
  // directly.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment.onboarding")
  public static void injectOnboarding(AttentionMessageOnboardingFragment instance,
      Onboarding onboarding) {
    instance.onboarding = onboarding;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment.tracker")
  public static void injectTracker(AttentionMessageOnboardingFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
