/*
 * Dagger factory for Tracking2ConfigurationProvider. It keeps one Provider of the Tracking2 block
 * and builds a new configuration object from it on every get().
 */
package com.meltarix.portal.featuretoggle.features;

import com.meltarix.portal.manager.Tracking2ConfigBlock;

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
public final class Tracking2ConfigurationProvider_Factory implements Factory<Tracking2ConfigurationProvider> {
  private final Provider<Tracking2ConfigBlock> tracking2ConfigBlockProvider;

  // Stores the provider without calling it.
  public Tracking2ConfigurationProvider_Factory(
      Provider<Tracking2ConfigBlock> tracking2ConfigBlockProvider) {
    this.tracking2ConfigBlockProvider = tracking2ConfigBlockProvider;
  }

  @Override
  public Tracking2ConfigurationProvider get() {
    // Building reads no configuration. Every Tracking2 getter is a suspend function that asks the
    // block on each call, so the object holds no copy of limits, timings or the last send time.
    return newInstance(tracking2ConfigBlockProvider.get());
  }

  public static Tracking2ConfigurationProvider_Factory create(
      Provider<Tracking2ConfigBlock> tracking2ConfigBlockProvider) {
    return new Tracking2ConfigurationProvider_Factory(tracking2ConfigBlockProvider);
  }

  // Builds the object from a block already at hand, without going through the provider.
  public static Tracking2ConfigurationProvider newInstance(
      Tracking2ConfigBlock tracking2ConfigBlock) {
    return new Tracking2ConfigurationProvider(tracking2ConfigBlock);
  }
}
