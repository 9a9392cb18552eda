/*
 * Supplies PclConfigurationProvider objects to Dagger from seven injected providers. The
 * constructor or create stores the providers. Each get() asks every provider for its value, in
 * constructor order, and hands the values to newInstance, which calls the PclConfigurationProvider
 * constructor. No instance is kept in this class, so each get() builds a new one.
 */
package com.meltarix.portal.pcl;

import android.content.Context;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.smartinbox.SmartInboxViewCounter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records the dagger.Reusable scope of PclConfigurationProvider. This class itself never caches,
 * so any reuse has to come from the code that holds the factory.
 */
@ScopeMetadata("dagger.Reusable")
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
public final class PclConfigurationProvider_Factory implements Factory<PclConfigurationProvider> {
  // Each field holds a Provider rather than a value, so nothing is resolved until get() runs. The
  // seven fields follow the argument order of the PclConfigurationProvider constructor.
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<VersionCodeProvider> versionCodeProviderProvider;

  private final Provider<SmartInboxViewCounter> smartInboxViewCounterProvider;

  private final Provider<CocosBucketProvider> cocosBucketProviderProvider;

  private final Provider<BillingUserInventory> billingUserInventoryProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public PclConfigurationProvider_Factory(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<VersionCodeProvider> versionCodeProviderProvider,
      Provider<SmartInboxViewCounter> smartInboxViewCounterProvider,
      Provider<CocosBucketProvider> cocosBucketProviderProvider,
      Provider<BillingUserInventory> billingUserInventoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.versionCodeProviderProvider = versionCodeProviderProvider;
    this.smartInboxViewCounterProvider = smartInboxViewCounterProvider;
    this.cocosBucketProviderProvider = cocosBucketProviderProvider;
    this.billingUserInventoryProvider = billingUserInventoryProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public PclConfigurationProvider get() {
    // The provider calls run left to right. If one of them throws, the later dependencies are not
    // requested and no PclConfigurationProvider is built.
    return newInstance(contextProvider.get(), preferencesProvider.get(), versionCodeProviderProvider.get(), smartInboxViewCounterProvider.get(), cocosBucketProviderProvider.get(), billingUserInventoryProvider.get(), featureManagerProvider.get());
  }

  // Static counterpart of the constructor, for callers that wire the graph from providers.
  public static PclConfigurationProvider_Factory create(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<VersionCodeProvider> versionCodeProviderProvider,
      Provider<SmartInboxViewCounter> smartInboxViewCounterProvider,
      Provider<CocosBucketProvider> cocosBucketProviderProvider,
      Provider<BillingUserInventory> billingUserInventoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new PclConfigurationProvider_Factory(contextProvider, preferencesProvider, versionCodeProviderProvider, smartInboxViewCounterProvider, cocosBucketProviderProvider, billingUserInventoryProvider, featureManagerProvider);
  }

  // Builds the object straight from resolved values, with no Provider involved. A parameter added
  // to or removed from the PclConfigurationProvider constructor has to be mirrored here and in
  // every provider list above.
  public static PclConfigurationProvider newInstance(Context context, Preferences preferences,
      VersionCodeProvider versionCodeProvider, SmartInboxViewCounter smartInboxViewCounter,
      CocosBucketProvider cocosBucketProvider, BillingUserInventory billingUserInventory,
      FeatureManager featureManager) {
    return new PclConfigurationProvider(context, preferences, versionCodeProvider, smartInboxViewCounter, cocosBucketProvider, billingUserInventory, featureManager);
  }
}
