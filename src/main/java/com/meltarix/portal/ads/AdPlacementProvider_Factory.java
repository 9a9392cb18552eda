/*
 * Dagger factory for AdPlacementProvider, which reads the ad configuration block it is given to
 * decide which mail-list slots are on. The block's provider is stored and called only in get(),
 * once per new, unscoped placement provider.
 */
package com.meltarix.portal.ads;

import com.meltarix.portal.manager.AdvertisementConfigBlock;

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
public final class AdPlacementProvider_Factory implements Factory<AdPlacementProvider> {
  private final Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  public AdPlacementProvider_Factory(
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider) {
    this.advertisementConfigBlockProvider = advertisementConfigBlockProvider;
  }

  @Override
  public AdPlacementProvider get() {
    // The block is fetched when the placement provider is built and is kept by it, so each
    // placement provider reads the same block for its whole life.
    return newInstance(advertisementConfigBlockProvider.get());
  }

  public static AdPlacementProvider_Factory create(
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider) {
    return new AdPlacementProvider_Factory(advertisementConfigBlockProvider);
  }

  public static AdPlacementProvider newInstance(AdvertisementConfigBlock advertisementConfigBlock) {
    return new AdPlacementProvider(advertisementConfigBlock);
  }
}
