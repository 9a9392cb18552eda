/*
 * Creates IAPConfigurationProvider instances: each get() fetches all six constructor dependencies
 * from their providers and hands them over in constructor order.
 */
package com.meltarix.portal.cocosconfig.iap;

import android.content.Context;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.manager.PayMailManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Reusable is recorded only as metadata; this factory still constructs a new object on every
 * get(), and any reuse of instances is left to the component.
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
public final class IAPConfigurationProvider_Factory implements Factory<IAPConfigurationProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<VersionCodeProvider> versionCodeProviderProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  // The bucket provider handed in reads the same stored bucket as any other CocosBucketProvider
  // instance, since the value is kept in shared preferences.
  private final Provider<CocosBucketProvider> cocosBucketProviderProvider;

  private final Provider<BillingUserInventory> billingUserInventoryProvider;

  public IAPConfigurationProvider_Factory(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<VersionCodeProvider> versionCodeProviderProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<CocosBucketProvider> cocosBucketProviderProvider,
      Provider<BillingUserInventory> billingUserInventoryProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.versionCodeProviderProvider = versionCodeProviderProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.cocosBucketProviderProvider = cocosBucketProviderProvider;
    this.billingUserInventoryProvider = billingUserInventoryProvider;
  }

  @Override
  public IAPConfigurationProvider get() {
    // All six providers are read before construction. If one throws, no instance is built and the
    // values already fetched are dropped.
    return newInstance(contextProvider.get(), preferencesProvider.get(), versionCodeProviderProvider.get(), payMailManagerProvider.get(), cocosBucketProviderProvider.get(), billingUserInventoryProvider.get());
  }

  public static IAPConfigurationProvider_Factory create(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<VersionCodeProvider> versionCodeProviderProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<CocosBucketProvider> cocosBucketProviderProvider,
      Provider<BillingUserInventory> billingUserInventoryProvider) {
    return new IAPConfigurationProvider_Factory(contextProvider, preferencesProvider, versionCodeProviderProvider, payMailManagerProvider, cocosBucketProviderProvider, billingUserInventoryProvider);
  }

  // The argument order must match IAPConfigurationProvider's constructor, which is called directly
  // here.
  public static IAPConfigurationProvider newInstance(Context context, Preferences preferences,
      VersionCodeProvider versionCodeProvider, PayMailManager payMailManager,
      CocosBucketProvider cocosBucketProvider, BillingUserInventory billingUserInventory) {
    return new IAPConfigurationProvider(context, preferences, versionCodeProvider, payMailManager, cocosBucketProvider, billingUserInventory);
  }
}
