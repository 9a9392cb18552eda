/*
 * Builds OnboardingWizardConfigSharedPrefWrapper objects for injection from two providers. One
 * gives the SharedPreferences that hold the stored document and shown count, the other the Context
 * used only in the error log. get() takes one value from each provider and constructs a new
 * wrapper, and create and newInstance do the same for providers and for plain values.
 */
package com.meltarix.portal.manager;

import android.content.Context;
import android.content.SharedPreferences;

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
public final class OnboardingWizardConfigSharedPrefWrapper_Factory implements Factory<OnboardingWizardConfigSharedPrefWrapper> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Context> contextProvider;

  public OnboardingWizardConfigSharedPrefWrapper_Factory(
      Provider<SharedPreferences> preferencesProvider, Provider<Context> contextProvider) {
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OnboardingWizardConfigSharedPrefWrapper get() {
    // The arguments follow the wrapper's constructor, preferences first and context second; the
    // two types differ, so swapped providers would not compile.
    return newInstance(preferencesProvider.get(), contextProvider.get());
  }

  public static OnboardingWizardConfigSharedPrefWrapper_Factory create(
      Provider<SharedPreferences> preferencesProvider, Provider<Context> contextProvider) {
    return new OnboardingWizardConfigSharedPrefWrapper_Factory(preferencesProvider, contextProvider);
  }

  public static OnboardingWizardConfigSharedPrefWrapper newInstance(SharedPreferences preferences,
      Context context) {
    return new OnboardingWizardConfigSharedPrefWrapper(preferences, context);
  }
}
