/*
 * Supplies AccountCapabilities to Dagger. get() asks the held provider for a Preferences on every
 * call and hands it to newInstance, so each call builds a new AccountCapabilities and nothing is
 * cached here.
 */
package com.meltarix.portal.account;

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
public final class AccountCapabilities_Factory implements Factory<AccountCapabilities> {
  private final Provider<Preferences> preferencesProvider;

  public AccountCapabilities_Factory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AccountCapabilities get() {
    return newInstance(preferencesProvider.get());
  }

  public static AccountCapabilities_Factory create(Provider<Preferences> preferencesProvider) {
    return new AccountCapabilities_Factory(preferencesProvider);
  }

  // Lets callers build an instance from a Preferences they already hold, without going through a
  // provider.
  public static AccountCapabilities newInstance(Preferences preferences) {
    return new AccountCapabilities(preferences);
  }
}
