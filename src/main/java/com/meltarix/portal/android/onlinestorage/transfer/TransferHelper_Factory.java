/*
 * Gives Dagger a way to build a TransferHelper from four providers, one per constructor argument:
 * the context, the single-thread executor, the account manager and the app monitoring proxy.
 * create only stores the providers. get asks each of them for a value when it is called and hands
 * the values to newInstance, which calls the constructor.
 */
package com.meltarix.portal.android.onlinestorage.transfer;

import android.content.Context;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy;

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
public final class TransferHelper_Factory implements Factory<TransferHelper> {
  // Each provider is read only inside get, never in the constructor, so building this factory asks
  // none of them for a value.
  private final Provider<Context> contextProvider;

  private final Provider<CancellableExecutor> transferServiceExecutorProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<CloudAppMonProxy> cloudAppMonProxyProvider;

  public TransferHelper_Factory(Provider<Context> contextProvider,
      Provider<CancellableExecutor> transferServiceExecutorProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<CloudAppMonProxy> cloudAppMonProxyProvider) {
    this.contextProvider = contextProvider;
    this.transferServiceExecutorProvider = transferServiceExecutorProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.cloudAppMonProxyProvider = cloudAppMonProxyProvider;
  }

  @Override
  public TransferHelper get() {
    // The arguments go in constructor order (context, executor, account manager, proxy). Each call
    // builds a new TransferHelper, and with it a new file properties resolver.
    return newInstance(contextProvider.get(), transferServiceExecutorProvider.get(), accountManagerProvider.get(), cloudAppMonProxyProvider.get());
  }

  public static TransferHelper_Factory create(Provider<Context> contextProvider,
      Provider<CancellableExecutor> transferServiceExecutorProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<CloudAppMonProxy> cloudAppMonProxyProvider) {
    return new TransferHelper_Factory(contextProvider, transferServiceExecutorProvider, accountManagerProvider, cloudAppMonProxyProvider);
  }

  public static TransferHelper newInstance(Context context,
      CancellableExecutor transferServiceExecutor, OnlineStorageAccountManager accountManager,
      CloudAppMonProxy cloudAppMonProxy) {
    // Lets callers that already hold the four values build the helper without any providers.
    return new TransferHelper(context, transferServiceExecutor, accountManager, cloudAppMonProxy);
  }
}
