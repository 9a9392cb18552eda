/*
 * Dagger members injector for DebugSmartInboxWizardConfigActivity: it holds a provider for the
 * onboarding wizard config wrapper and, when injectMembers is called, asks that provider for an
 * instance and writes it into the activity's field. The activity must be injected before it reads
 * that field.
 */
package com.meltarix.portal.debug;

import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;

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
public final class DebugSmartInboxWizardConfigActivity_MembersInjector implements MembersInjector<DebugSmartInboxWizardConfigActivity> {
  // Asked once per injectMembers call; whether it returns a shared instance depends on the binding
  // behind it.
  private final Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;

  public DebugSmartInboxWizardConfigActivity_MembersInjector(
      Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider) {
    this.onboardingWizardConfigSharedPrefWrapperProvider = onboardingWizardConfigSharedPrefWrapperProvider;
  }

  public static MembersInjector<DebugSmartInboxWizardConfigActivity> create(
      Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider) {
    return new DebugSmartInboxWizardConfigActivity_MembersInjector(onboardingWizardConfigSharedPrefWrapperProvider);
  }

  @Override
  public void injectMembers(DebugSmartInboxWizardConfigActivity instance) {
    // Fetches the wrapper from the provider and hands it to the static setter below.
    injectOnboardingWizardConfigSharedPrefWrapper(instance, onboardingWizardConfigSharedPrefWrapperProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.debug.DebugSmartInboxWizardConfigActivity.onboardingWizardConfigSharedPrefWrapper")
  public static void injectOnboardingWizardConfigSharedPrefWrapper(
      DebugSmartInboxWizardConfigActivity instance,
      OnboardingWizardConfigSharedPrefWrapper onboardingWizardConfigSharedPrefWrapper) {
    // Writes the field directly, so the activity's field must be visible to this package for this
    // line to compile.
    instance.onboardingWizardConfigSharedPrefWrapper = onboardingWizardConfigSharedPrefWrapper;
  }
}
