/*
 * Dagger factory for CocosOnboardingWizardConfigHandler, holding a provider of the onboarding
 * wizard config block. get asks the provider for a block on every call and passes it to
 * newInstance, which only calls the constructor; create just wraps a provider in a new factory.
 * Nothing is cached here, so each get builds a new handler.
 */
package com.meltarix.portal;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.onboardingconfig.OnboardingWizardConfigDocument;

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
public final class CocosOnboardingWizardConfigHandler_Factory implements Factory<CocosOnboardingWizardConfigHandler> {
  private final Provider<ConfigBlock<OnboardingWizardConfigDocument>> onboardingWizardConfigBlockProvider;

  public CocosOnboardingWizardConfigHandler_Factory(
      Provider<ConfigBlock<OnboardingWizardConfigDocument>> onboardingWizardConfigBlockProvider) {
    this.onboardingWizardConfigBlockProvider = onboardingWizardConfigBlockProvider;
  }

  @Override
  public CocosOnboardingWizardConfigHandler get() {
    return newInstance(onboardingWizardConfigBlockProvider.get());
  }

  public static CocosOnboardingWizardConfigHandler_Factory create(
      Provider<ConfigBlock<OnboardingWizardConfigDocument>> onboardingWizardConfigBlockProvider) {
    return new CocosOnboardingWizardConfigHandler_Factory(onboardingWizardConfigBlockProvider);
  }

  // Takes the block directly, so a caller that already holds one needs no provider.
  public static CocosOnboardingWizardConfigHandler newInstance(
      ConfigBlock<OnboardingWizardConfigDocument> onboardingWizardConfigBlock) {
    return new CocosOnboardingWizardConfigHandler(onboardingWizardConfigBlock);
  }
}
