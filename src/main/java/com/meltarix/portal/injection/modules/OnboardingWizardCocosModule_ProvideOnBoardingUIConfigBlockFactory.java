/*
 * Exposes the onboarding wizard's OnBoardingWizardConfigBlock under the generic type
 * ConfigBlock<OnboardingWizardConfigDocument>. get() takes the concrete block from
 * configBlockProvider and passes it through the module's provideOnBoardingUIConfigBlock, which
 * returns that same object as the wider type. No instance is held here, so each get() resolves the
 * concrete block anew, and any sharing depends on that block's own binding.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.onboardingconfig.OnboardingWizardConfigDocument;
import com.meltarix.portal.manager.OnBoardingWizardConfigBlock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class OnboardingWizardCocosModule_ProvideOnBoardingUIConfigBlockFactory implements Factory<ConfigBlock<OnboardingWizardConfigDocument>> {
  private final OnboardingWizardCocosModule module;

  // Read lazily in get(), so building this factory does not build the block.
  private final Provider<OnBoardingWizardConfigBlock> configBlockProvider;

  public OnboardingWizardCocosModule_ProvideOnBoardingUIConfigBlockFactory(
      OnboardingWizardCocosModule module,
      Provider<OnBoardingWizardConfigBlock> configBlockProvider) {
    this.module = module;
    this.configBlockProvider = configBlockProvider;
  }

  @Override
  public ConfigBlock<OnboardingWizardConfigDocument> get() {
    return provideOnBoardingUIConfigBlock(module, configBlockProvider.get());
  }

  public static OnboardingWizardCocosModule_ProvideOnBoardingUIConfigBlockFactory create(
      OnboardingWizardCocosModule module,
      Provider<OnBoardingWizardConfigBlock> configBlockProvider) {
    return new OnboardingWizardCocosModule_ProvideOnBoardingUIConfigBlockFactory(module, configBlockProvider);
  }

  public static ConfigBlock<OnboardingWizardConfigDocument> provideOnBoardingUIConfigBlock(
      OnboardingWizardCocosModule instance, OnBoardingWizardConfigBlock configBlock) {
    // The module returns its argument unchanged, so this null check fails only if the concrete
    // block's provider itself yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideOnBoardingUIConfigBlock(configBlock));
  }
}
