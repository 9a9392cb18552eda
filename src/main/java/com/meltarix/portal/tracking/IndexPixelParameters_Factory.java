/*
 * Assembles IndexPixelParameters from six dependencies: five are resolved immediately and the
 * SmartInboxPermissionStore is wrapped in a Lazy. create captures the providers once. Every get()
 * resolves the eager providers, builds a fresh Lazy around the permission store provider and
 * forwards everything to newInstance. Because that Lazy is created anew on each get(), each
 * IndexPixelParameters object resolves the permission store on its own first use, subject to that
 * provider's scope.
 */
package com.meltarix.portal.tracking;

import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped: nothing here keeps the built object, so each request yields a new
 * IndexPixelParameters.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IndexPixelParameters_Factory implements Factory<IndexPixelParameters> {
  private final Provider<CrashTrackingOptOutPreferences> crashTrackingOptOutPreferencesProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<BillingUserInventory> billingUserInventoryProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  // UiVariantsGenerator has its own factory in this package, which needs a FeatureManager, a
  // DayAndNightModeHelper and an AppWidgetDatabase; when this provider is backed by that factory,
  // get() here resolves that whole chain as well.
  private final Provider<UiVariantsGenerator> uiVariantsGeneratorProvider;

  public IndexPixelParameters_Factory(
      Provider<CrashTrackingOptOutPreferences> crashTrackingOptOutPreferencesProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<BillingUserInventory> billingUserInventoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<UiVariantsGenerator> uiVariantsGeneratorProvider) {
    this.crashTrackingOptOutPreferencesProvider = crashTrackingOptOutPreferencesProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.billingUserInventoryProvider = billingUserInventoryProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.uiVariantsGeneratorProvider = uiVariantsGeneratorProvider;
  }

  @Override
  public IndexPixelParameters get() {
    // Only the second argument is deferred: DoubleCheck.lazy wraps
    // smartInboxPermissionStoreProvider so that its get() runs on the first Lazy.get() and the
    // result is memoised. The other five providers run now, left to right.
    return newInstance(crashTrackingOptOutPreferencesProvider.get(), DoubleCheck.lazy(smartInboxPermissionStoreProvider), payMailManagerProvider.get(), billingUserInventoryProvider.get(), folderRepositoryProvider.get(), uiVariantsGeneratorProvider.get());
  }

  public static IndexPixelParameters_Factory create(
      Provider<CrashTrackingOptOutPreferences> crashTrackingOptOutPreferencesProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<BillingUserInventory> billingUserInventoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<UiVariantsGenerator> uiVariantsGeneratorProvider) {
    return new IndexPixelParameters_Factory(crashTrackingOptOutPreferencesProvider, smartInboxPermissionStoreProvider, payMailManagerProvider, billingUserInventoryProvider, folderRepositoryProvider, uiVariantsGeneratorProvider);
  }

  // Callers of this static method must supply the permission store already wrapped as a Lazy, for
  // example through DoubleCheck.lazy(provider).
  public static IndexPixelParameters newInstance(
      CrashTrackingOptOutPreferences crashTrackingOptOutPreferences,
      Lazy<SmartInboxPermissionStore> smartInboxPermissionStore, PayMailManager payMailManager,
      BillingUserInventory billingUserInventory, FolderRepository folderRepository,
      UiVariantsGenerator uiVariantsGenerator) {
    return new IndexPixelParameters(crashTrackingOptOutPreferences, smartInboxPermissionStore, payMailManager, billingUserInventory, folderRepository, uiVariantsGenerator);
  }
}
