/*
 * Supplies IsSmartCategoryCapableToShowAdsUseCase with the two sources its check reads: the
 * provider of smart categories allowed to show ads, and the smart inbox permission store. A new
 * use case is built on each get from instances resolved at that moment. The use case then consults
 * those instances on every invoke. TargetSectionProvider_Factory depends on a provider of this use
 * case.
 */
package com.meltarix.portal.ads.inboxad;

import com.meltarix.portal.featuretoggle.features.SmartCategoriesForInboxAdProvider;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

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
public final class IsSmartCategoryCapableToShowAdsUseCase_Factory implements Factory<IsSmartCategoryCapableToShowAdsUseCase> {
  // The use case reads this object's smartCategoriesAllowedToDisplayAds on each invoke rather than
  // once at construction.
  private final Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProviderProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  public IsSmartCategoryCapableToShowAdsUseCase_Factory(
      Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProviderProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider) {
    this.smartCategoriesForInboxAdProviderProvider = smartCategoriesForInboxAdProviderProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
  }

  @Override
  public IsSmartCategoryCapableToShowAdsUseCase get() {
    // Resolves both dependencies now. If the store or the category provider fails, the whole get
    // fails.
    return newInstance(smartCategoriesForInboxAdProviderProvider.get(), smartInboxPermissionStoreProvider.get());
  }

  public static IsSmartCategoryCapableToShowAdsUseCase_Factory create(
      Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProviderProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider) {
    return new IsSmartCategoryCapableToShowAdsUseCase_Factory(smartCategoriesForInboxAdProviderProvider, smartInboxPermissionStoreProvider);
  }

  public static IsSmartCategoryCapableToShowAdsUseCase newInstance(
      SmartCategoriesForInboxAdProvider smartCategoriesForInboxAdProvider,
      SmartInboxPermissionStore smartInboxPermissionStore) {
    return new IsSmartCategoryCapableToShowAdsUseCase(smartCategoriesForInboxAdProvider, smartInboxPermissionStore);
  }
}
