/*
 * Dagger factory for TrustedDialogConfigBlock. get() takes a TrustedDialogDataStoreManager from
 * the provider and wraps it in a new block on each call. Whether blocks share one manager depends
 * on how the provider is scoped, not on this factory.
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
public final class TrustedDialogConfigBlock_Factory implements Factory<TrustedDialogConfigBlock> {
  private final Provider<TrustedDialogDataStoreManager> trustedDialogDataStoreManagerProvider;

  public TrustedDialogConfigBlock_Factory(
      Provider<TrustedDialogDataStoreManager> trustedDialogDataStoreManagerProvider) {
    this.trustedDialogDataStoreManagerProvider = trustedDialogDataStoreManagerProvider;
  }

  @Override
  public TrustedDialogConfigBlock get() {
    // The provider is resolved here rather than in the constructor, so the manager is not created
    // until a block is requested.
    return newInstance(trustedDialogDataStoreManagerProvider.get());
  }

  public static TrustedDialogConfigBlock_Factory create(
      Provider<TrustedDialogDataStoreManager> trustedDialogDataStoreManagerProvider) {
    return new TrustedDialogConfigBlock_Factory(trustedDialogDataStoreManagerProvider);
  }

  public static TrustedDialogConfigBlock newInstance(
      TrustedDialogDataStoreManager trustedDialogDataStoreManager) {
    return new TrustedDialogConfigBlock(trustedDialogDataStoreManager);
  }
}
