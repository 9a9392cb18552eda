/*
 * Supplies InAppPurchaseApi objects for Dagger by combining a Play Store data fetcher and the
 * products database, each taken from its own provider. The scope annotation names IAPScope, yet
 * get itself keeps nothing and builds a fresh api on each call. One instance per component comes
 * only from the caller wrapping this factory, as the component does with DoubleCheck.
 */
package com.meltarix.portal.android.inapppurchase.api;

import com.meltarix.portal.android.inapppurchase.billing.PlayStoreDataFetcher;
import com.meltarix.portal.android.inapppurchase.persistence.ProductsDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.meltarix.portal.android.inapppurchase.di.IAPScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InAppPurchaseApi_Factory implements Factory<InAppPurchaseApi> {
  private final Provider<PlayStoreDataFetcher> playStoreDataFetcherProvider;

  private final Provider<ProductsDatabase> databaseProvider;

  public InAppPurchaseApi_Factory(Provider<PlayStoreDataFetcher> playStoreDataFetcherProvider,
      Provider<ProductsDatabase> databaseProvider) {
    this.playStoreDataFetcherProvider = playStoreDataFetcherProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public InAppPurchaseApi get() {
    // The fetcher goes first and the database second, matching the constructor, and both providers
    // are read anew on every call.
    return newInstance(playStoreDataFetcherProvider.get(), databaseProvider.get());
  }

  public static InAppPurchaseApi_Factory create(
      Provider<PlayStoreDataFetcher> playStoreDataFetcherProvider,
      Provider<ProductsDatabase> databaseProvider) {
    return new InAppPurchaseApi_Factory(playStoreDataFetcherProvider, databaseProvider);
  }

  public static InAppPurchaseApi newInstance(PlayStoreDataFetcher playStoreDataFetcher,
      ProductsDatabase database) {
    return new InAppPurchaseApi(playStoreDataFetcher, database);
  }
}
