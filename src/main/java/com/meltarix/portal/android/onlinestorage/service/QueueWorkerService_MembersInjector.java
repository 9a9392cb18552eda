package com.meltarix.portal.android.onlinestorage.service;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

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
public final class QueueWorkerService_MembersInjector implements MembersInjector<QueueWorkerService> {
  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public QueueWorkerService_MembersInjector(Provider<NetworkUtils> networkUtilsProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  public static MembersInjector<QueueWorkerService> create(
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new QueueWorkerService_MembersInjector(networkUtilsProvider, onlineStorageAccountManagerProvider);
  }

  @Override
  public void injectMembers(QueueWorkerService instance) {
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.service.QueueWorkerService.networkUtils")
  public static void injectNetworkUtils(QueueWorkerService instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.service.QueueWorkerService.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(QueueWorkerService instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }
}
