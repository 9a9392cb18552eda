/*
 * Builds ConfigValidator objects around a FreeProductsProvider supplied through a Dagger provider.
 * The factory has no scope, so each get returns a new validator.
 */
package com.meltarix.portal.android.inapppurchase.cocos;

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
    "rawtypes"
})
public final class ConfigValidator_Factory implements Factory<ConfigValidator> {
  private final Provider<FreeProductsProvider> freeProductProvider;

  public ConfigValidator_Factory(Provider<FreeProductsProvider> freeProductProvider) {
    this.freeProductProvider = freeProductProvider;
  }

  @Override
  public ConfigValidator get() {
    // In the component the provider behind this is also unscoped, so each validator gets its own
    // FreeProductsProvider built over the same bound map.
    return newInstance(freeProductProvider.get());
  }

  public static ConfigValidator_Factory create(
      Provider<FreeProductsProvider> freeProductProvider) {
    return new ConfigValidator_Factory(freeProductProvider);
  }

  public static ConfigValidator newInstance(FreeProductsProvider freeProductProvider) {
    return new ConfigValidator(freeProductProvider);
  }
}
