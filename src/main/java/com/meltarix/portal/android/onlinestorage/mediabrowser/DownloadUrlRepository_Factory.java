/*
 * Builds DownloadUrlRepository instances for Dagger from three providers. get asks each provider
 * for its current value and passes the values to newInstance, which calls the constructor in the
 * same order. create and the constructor only store the providers, so nothing is resolved until
 * get. newInstance also serves callers that already hold the three dependencies.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider;
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest;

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
public final class DownloadUrlRepository_Factory implements Factory<DownloadUrlRepository> {
  // These are kept as providers so that each get can fetch the current values.
  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider;

  private final Provider<ExternalShareContextProvider> externalShareContextProvider;

  public DownloadUrlRepository_Factory(Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider,
      Provider<ExternalShareContextProvider> externalShareContextProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.externalShareNetworkRequestProvider = externalShareNetworkRequestProvider;
    this.externalShareContextProvider = externalShareContextProvider;
  }

  // Every call builds a new repository, and each repository keeps its own cache of download
  // addresses. Callers that should share cached addresses must therefore share one instance.
  @Override
  public DownloadUrlRepository get() {
    return newInstance(accountManagerProvider.get(), externalShareNetworkRequestProvider.get(), externalShareContextProvider.get());
  }

  public static DownloadUrlRepository_Factory create(Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<ExternalShareNetworkRequest> externalShareNetworkRequestProvider,
      Provider<ExternalShareContextProvider> externalShareContextProvider) {
    return new DownloadUrlRepository_Factory(accountManagerProvider, externalShareNetworkRequestProvider, externalShareContextProvider);
  }

  // The argument order follows the constructor: account manager, share request, then share context
  // provider.
  public static DownloadUrlRepository newInstance(OnlineStorageAccountManager accountManager,
      ExternalShareNetworkRequest externalShareNetworkRequest,
      ExternalShareContextProvider externalShareContextProvider) {
    return new DownloadUrlRepository(accountManager, externalShareNetworkRequest, externalShareContextProvider);
  }
}
