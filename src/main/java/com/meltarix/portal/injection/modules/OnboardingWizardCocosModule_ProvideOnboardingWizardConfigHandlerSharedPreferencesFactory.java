/*
 * Supplies the onboarding wizard config handler's private SharedPreferences. get() takes a Context
 * from contextProvider and passes it to the module, which opens the file named by
 * ONBOARDING_WIZARD_PREFERENCES in MODE_PRIVATE. The metadata records the binding's Singleton
 * scope and Named qualifier, while the factory itself keeps nothing. Android's
 * getSharedPreferences hands back the same object for the same name within a process, so repeated
 * get() calls still share one file's state.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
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
public final class OnboardingWizardCocosModule_ProvideOnboardingWizardConfigHandlerSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final OnboardingWizardCocosModule module;

  // Resolved on each get(); the preferences file is opened only when it is first needed.
  private final Provider<Context> contextProvider;

  public OnboardingWizardCocosModule_ProvideOnboardingWizardConfigHandlerSharedPreferencesFactory(
      OnboardingWizardCocosModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideOnboardingWizardConfigHandlerSharedPreferences(module, contextProvider.get());
  }

  public static OnboardingWizardCocosModule_ProvideOnboardingWizardConfigHandlerSharedPreferencesFactory create(
      OnboardingWizardCocosModule module, Provider<Context> contextProvider) {
    return new OnboardingWizardCocosModule_ProvideOnboardingWizardConfigHandlerSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideOnboardingWizardConfigHandlerSharedPreferences(
      OnboardingWizardCocosModule instance, Context context) {
    // Rejects a null result with a NullPointerException, as for every provides method.
    return Preconditions.checkNotNullFromProvides(instance.provideOnboardingWizardConfigHandlerSharedPreferences(context));
  }
}
