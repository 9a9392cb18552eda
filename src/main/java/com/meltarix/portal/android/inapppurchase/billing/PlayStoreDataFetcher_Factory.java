/*
 * Creates PlayStoreDataFetcher objects from a BillingClientProvider provider. The factory has no
 * scope, so the component uses it unwrapped and each get builds a new fetcher.
 */
package com.meltarix.portal.android.inapppurchase.billing;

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
    "rawtypes"
})
public final class PlayStoreDataFetcher_Factory implements Factory<PlayStoreDataFetcher> {
  private final Provider<BillingClientProvider> billingClientProvider;

  public PlayStoreDataFetcher_Factory(Provider<BillingClientProvider> billingClientProvider) {
    this.billingClientProvider = billingClientProvider;
  }

  @Override
  public PlayStoreDataFetcher get() {
    // Each call gives a new fetcher, but when the supplied provider is memoized, as it is in the
    // component, all fetchers share one BillingClientProvider.
    return newInstance(billingClientProvider.get());
  }

  public static PlayStoreDataFetcher_Factory create(
      Provider<BillingClientProvider> billingClientProvider) {
    return new PlayStoreDataFetcher_Factory(billingClientProvider);
  }

  public static PlayStoreDataFetcher newInstance(BillingClientProvider billingClientProvider) {
    return new PlayStoreDataFetcher(billingClientProvider);
  }
}
