/*
 * Supplies TargetSectionProvider, built from a single IsSmartCategoryCapableToShowAdsUseCase
 * resolved at each get. Every get therefore resolves the use case too, which in turn needs a smart
 * category provider and a permission store.
 */
package com.meltarix.portal.ads.inboxad;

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
public final class TargetSectionProvider_Factory implements Factory<TargetSectionProvider> {
  // Held as a provider, not an instance, so no use case is resolved before the first get.
  private final Provider<IsSmartCategoryCapableToShowAdsUseCase> isSmartCategoryCapableToShowAdsUseCaseProvider;

  public TargetSectionProvider_Factory(
      Provider<IsSmartCategoryCapableToShowAdsUseCase> isSmartCategoryCapableToShowAdsUseCaseProvider) {
    this.isSmartCategoryCapableToShowAdsUseCaseProvider = isSmartCategoryCapableToShowAdsUseCaseProvider;
  }

  @Override
  public TargetSectionProvider get() {
    return newInstance(isSmartCategoryCapableToShowAdsUseCaseProvider.get());
  }

  public static TargetSectionProvider_Factory create(
      Provider<IsSmartCategoryCapableToShowAdsUseCase> isSmartCategoryCapableToShowAdsUseCaseProvider) {
    return new TargetSectionProvider_Factory(isSmartCategoryCapableToShowAdsUseCaseProvider);
  }

  // Lets a caller pass a use case it already holds, bypassing the provider.
  public static TargetSectionProvider newInstance(
      IsSmartCategoryCapableToShowAdsUseCase isSmartCategoryCapableToShowAdsUseCase) {
    return new TargetSectionProvider(isSmartCategoryCapableToShowAdsUseCase);
  }
}
