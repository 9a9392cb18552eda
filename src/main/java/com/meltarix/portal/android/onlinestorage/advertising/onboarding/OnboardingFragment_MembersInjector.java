/*
 * Supplies OnboardingFragment's view model factory. injectMembers asks the provider for one
 * OnboardingViewModelFactory and writes it into the fragment's lateinit field through the static
 * setter. The fragment requests this at the start of its onCreate, and its view model lookup right
 * after depends on the field being set.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding;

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
public final class OnboardingFragment_MembersInjector implements MembersInjector<OnboardingFragment> {
  private final Provider<OnboardingViewModelFactory> onboardingViewModelFactoryProvider;

  public OnboardingFragment_MembersInjector(
      Provider<OnboardingViewModelFactory> onboardingViewModelFactoryProvider) {
    this.onboardingViewModelFactoryProvider = onboardingViewModelFactoryProvider;
  }

  public static MembersInjector<OnboardingFragment> create(
      Provider<OnboardingViewModelFactory> onboardingViewModelFactoryProvider) {
    return new OnboardingFragment_MembersInjector(onboardingViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OnboardingFragment instance) {
    injectOnboardingViewModelFactory(instance, onboardingViewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingFragment.onboardingViewModelFactory")
  public static void injectOnboardingViewModelFactory(OnboardingFragment instance,
      OnboardingViewModelFactory onboardingViewModelFactory) {
    // A null from the provider lands in the field unchecked. The fragment's later read of the
    // lateinit property then throws UninitializedPropertyAccessException.
    instance.onboardingViewModelFactory = onboardingViewModelFactory;
  }
}
