/*
 * Dagger factory for Smadi2PermissionProvider. It wraps one Provider of the Smadi2 block and
 * builds a new permission object from it on every get().
 */
package com.meltarix.portal.featuretoggle.features;

import com.meltarix.portal.manager.Smadi2ConfigBlock;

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
public final class Smadi2PermissionProvider_Factory implements Factory<Smadi2PermissionProvider> {
  private final Provider<Smadi2ConfigBlock> smadi2ConfigBlockProvider;

  // Stores the provider without calling it.
  public Smadi2PermissionProvider_Factory(Provider<Smadi2ConfigBlock> smadi2ConfigBlockProvider) {
    this.smadi2ConfigBlockProvider = smadi2ConfigBlockProvider;
  }

  @Override
  public Smadi2PermissionProvider get() {
    // Creating the object reads no configuration. isSmadi2Enabled is a suspend function and reads
    // the block only when it is awaited, so each answer reflects the block at that moment.
    return newInstance(smadi2ConfigBlockProvider.get());
  }

  public static Smadi2PermissionProvider_Factory create(
      Provider<Smadi2ConfigBlock> smadi2ConfigBlockProvider) {
    return new Smadi2PermissionProvider_Factory(smadi2ConfigBlockProvider);
  }

  // Builds the object from a block already at hand, without going through the provider.
  public static Smadi2PermissionProvider newInstance(Smadi2ConfigBlock smadi2ConfigBlock) {
    return new Smadi2PermissionProvider(smadi2ConfigBlock);
  }
}
