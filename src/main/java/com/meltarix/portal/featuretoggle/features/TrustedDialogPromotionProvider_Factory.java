/*
 * Dagger factory for TrustedDialogPromotionProvider. It keeps one Provider of the trusted-dialog
 * block and builds a new promotion object from it on every get().
 */
package com.meltarix.portal.featuretoggle.features;

import com.meltarix.portal.manager.TrustedDialogConfigBlock;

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
public final class TrustedDialogPromotionProvider_Factory implements Factory<TrustedDialogPromotionProvider> {
  private final Provider<TrustedDialogConfigBlock> trustedDialogConfigBlockProvider;

  // Stores the provider without calling it.
  public TrustedDialogPromotionProvider_Factory(
      Provider<TrustedDialogConfigBlock> trustedDialogConfigBlockProvider) {
    this.trustedDialogConfigBlockProvider = trustedDialogConfigBlockProvider;
  }

  @Override
  public TrustedDialogPromotionProvider get() {
    // No folder list is read while building. Each shouldShow call fetches the folder list again
    // and compares it with the name, ignoring case, so updated lists take effect on the next call.
    return newInstance(trustedDialogConfigBlockProvider.get());
  }

  public static TrustedDialogPromotionProvider_Factory create(
      Provider<TrustedDialogConfigBlock> trustedDialogConfigBlockProvider) {
    return new TrustedDialogPromotionProvider_Factory(trustedDialogConfigBlockProvider);
  }

  // Builds the object from a block already at hand, without going through the provider.
  public static TrustedDialogPromotionProvider newInstance(
      TrustedDialogConfigBlock trustedDialogConfigBlock) {
    return new TrustedDialogPromotionProvider(trustedDialogConfigBlock);
  }
}
