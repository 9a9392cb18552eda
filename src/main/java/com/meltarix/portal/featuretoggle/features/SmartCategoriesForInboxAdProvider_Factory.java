/*
 * Dagger factory for SmartCategoriesForInboxAdProvider. It holds providers for the advertisement
 * block and the Context and builds a new provider object from both on every get().
 */
package com.meltarix.portal.featuretoggle.features;

import android.content.Context;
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
public final class SmartCategoriesForInboxAdProvider_Factory implements Factory<SmartCategoriesForInboxAdProvider> {
  private final Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  private final Provider<Context> contextProvider;

  // Stores both providers without calling either.
  public SmartCategoriesForInboxAdProvider_Factory(
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<Context> contextProvider) {
    this.advertisementConfigBlockProvider = advertisementConfigBlockProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SmartCategoriesForInboxAdProvider get() {
    // Arguments go in the constructor's order, block first and Context second. The two are
    // distinct types, so swapping them would not compile.
    return newInstance(advertisementConfigBlockProvider.get(), contextProvider.get());
  }

  public static SmartCategoriesForInboxAdProvider_Factory create(
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<Context> contextProvider) {
    return new SmartCategoriesForInboxAdProvider_Factory(advertisementConfigBlockProvider, contextProvider);
  }

  // Neither the ad configuration nor the string-array resource is read while building.
  // getSmartCategoriesAllowedToDisplayAds reads both on each call, so a later configuration change
  // is seen without a new object.
  public static SmartCategoriesForInboxAdProvider newInstance(
      AdvertisementConfigBlock advertisementConfigBlock, Context context) {
    return new SmartCategoriesForInboxAdProvider(advertisementConfigBlock, context);
  }
}
