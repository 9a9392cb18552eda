/*
 * Factory that lets Dagger create SearchRepository objects from the online storage account manager
 * and a converter for daily aggregation responses. get resolves both providers on each call and
 * delegates to newInstance, which calls the constructor. create only stores the providers.
 */
package com.meltarix.portal.android.onlinestorage.search;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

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
public final class SearchRepository_Factory implements Factory<SearchRepository> {
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  // Held as a provider rather than a value, so the converter is not obtained until get runs. Each
  // get may receive a different converter unless its binding is scoped.
  private final Provider<DailyAggregationResponseConverter> dailyAggregationResponseConverterProvider;

  public SearchRepository_Factory(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<DailyAggregationResponseConverter> dailyAggregationResponseConverterProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.dailyAggregationResponseConverterProvider = dailyAggregationResponseConverterProvider;
  }

  @Override
  public SearchRepository get() {
    return newInstance(onlineStorageAccountManagerProvider.get(), dailyAggregationResponseConverterProvider.get());
  }

  public static SearchRepository_Factory create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<DailyAggregationResponseConverter> dailyAggregationResponseConverterProvider) {
    return new SearchRepository_Factory(onlineStorageAccountManagerProvider, dailyAggregationResponseConverterProvider);
  }

  public static SearchRepository newInstance(OnlineStorageAccountManager onlineStorageAccountManager,
      DailyAggregationResponseConverter dailyAggregationResponseConverter) {
    // Arguments are forwarded in constructor order, with no checks or caching.
    return new SearchRepository(onlineStorageAccountManager, dailyAggregationResponseConverter);
  }
}
