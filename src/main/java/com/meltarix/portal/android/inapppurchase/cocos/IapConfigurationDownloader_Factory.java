/*
 * Dagger factory for IapConfigurationDownloader, built from five providers: request executors, the
 * products database, the Play Store data fetcher, the config validator and an IO dispatcher. The
 * constructor and create only store the providers. get resolves each provider in that order and
 * passes the results to newInstance, which calls the downloader's constructor with the same
 * argument order. newInstance can also be called directly with dependencies that are already
 * built.
 */
package com.meltarix.portal.android.inapppurchase.cocos;

import com.meltarix.portal.android.inapppurchase.billing.PlayStoreDataFetcher;
import com.meltarix.portal.android.inapppurchase.persistence.ProductsDatabase;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope is only recorded here; this factory builds a new downloader on every get, and keeping
 * one per scope is left to the component that wraps it.
 */
@ScopeMetadata("com.meltarix.portal.android.inapppurchase.di.IAPScope")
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
public final class IapConfigurationDownloader_Factory implements Factory<IapConfigurationDownloader> {
  private final Provider<CocosRequestExecutors> requestExecutorsProvider;

  private final Provider<ProductsDatabase> databaseProvider;

  private final Provider<PlayStoreDataFetcher> playStoreDataFetcherProvider;

  private final Provider<ConfigValidator> configValidatorProvider;

  // Supplies whichever CoroutineDispatcher is bound for the downloader; the qualifier metadata
  // records no qualifier for it.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public IapConfigurationDownloader_Factory(
      Provider<CocosRequestExecutors> requestExecutorsProvider,
      Provider<ProductsDatabase> databaseProvider,
      Provider<PlayStoreDataFetcher> playStoreDataFetcherProvider,
      Provider<ConfigValidator> configValidatorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.requestExecutorsProvider = requestExecutorsProvider;
    this.databaseProvider = databaseProvider;
    this.playStoreDataFetcherProvider = playStoreDataFetcherProvider;
    this.configValidatorProvider = configValidatorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public IapConfigurationDownloader get() {
    // Each call resolves all five providers anew; their order here must match the parameters of
    // newInstance, which in turn match the downloader's constructor.
    return newInstance(requestExecutorsProvider.get(), databaseProvider.get(), playStoreDataFetcherProvider.get(), configValidatorProvider.get(), ioDispatcherProvider.get());
  }

  public static IapConfigurationDownloader_Factory create(
      Provider<CocosRequestExecutors> requestExecutorsProvider,
      Provider<ProductsDatabase> databaseProvider,
      Provider<PlayStoreDataFetcher> playStoreDataFetcherProvider,
      Provider<ConfigValidator> configValidatorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new IapConfigurationDownloader_Factory(requestExecutorsProvider, databaseProvider, playStoreDataFetcherProvider, configValidatorProvider, ioDispatcherProvider);
  }

  public static IapConfigurationDownloader newInstance(CocosRequestExecutors requestExecutors,
      ProductsDatabase database, PlayStoreDataFetcher playStoreDataFetcher,
      ConfigValidator configValidator, CoroutineDispatcher ioDispatcher) {
    return new IapConfigurationDownloader(requestExecutors, database, playStoreDataFetcher, configValidator, ioDispatcher);
  }
}
