/*
 * Builds LoginWizardConfigBlock objects for injection from a SharedPreferences provider. get()
 * wraps the provider in DoubleCheck.lazy, so building the block does not fetch the preferences.
 * They are fetched on the block's first preferences.get(), and that same instance is returned from
 * then on.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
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
public final class LoginWizardConfigBlock_Factory implements Factory<LoginWizardConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  public LoginWizardConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LoginWizardConfigBlock get() {
    // Each call makes a fresh Lazy, so blocks built separately each fetch the preferences once on
    // their own.
    return newInstance(DoubleCheck.lazy(preferencesProvider));
  }

  public static LoginWizardConfigBlock_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new LoginWizardConfigBlock_Factory(preferencesProvider);
  }

  public static LoginWizardConfigBlock newInstance(Lazy<SharedPreferences> preferences) {
    return new LoginWizardConfigBlock(preferences);
  }
}
