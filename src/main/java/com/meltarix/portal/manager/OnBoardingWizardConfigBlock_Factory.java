/*
 * Creates OnBoardingWizardConfigBlock instances for injection. It keeps an
 * OnboardingWizardConfigSharedPrefWrapper provider, and every get() takes a wrapper from it and
 * builds a new block around it. newInstance builds from a wrapper already in hand, and create
 * wraps a provider in a new factory.
 */
package com.meltarix.portal.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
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
public final class OnBoardingWizardConfigBlock_Factory implements Factory<OnBoardingWizardConfigBlock> {
  private final Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;

  public OnBoardingWizardConfigBlock_Factory(
      Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider) {
    this.onboardingWizardConfigSharedPrefWrapperProvider = onboardingWizardConfigSharedPrefWrapperProvider;
  }

  @Override
  public OnBoardingWizardConfigBlock get() {
    // The block only forwards documents to its wrapper, so blocks from separate get() calls store
    // into the same place as long as their wrappers use the same preferences.
    return newInstance(onboardingWizardConfigSharedPrefWrapperProvider.get());
  }

  public static OnBoardingWizardConfigBlock_Factory create(
      Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider) {
    return new OnBoardingWizardConfigBlock_Factory(onboardingWizardConfigSharedPrefWrapperProvider);
  }

  public static OnBoardingWizardConfigBlock newInstance(
      OnboardingWizardConfigSharedPrefWrapper onboardingWizardConfigSharedPrefWrapper) {
    return new OnBoardingWizardConfigBlock(onboardingWizardConfigSharedPrefWrapper);
  }
}
