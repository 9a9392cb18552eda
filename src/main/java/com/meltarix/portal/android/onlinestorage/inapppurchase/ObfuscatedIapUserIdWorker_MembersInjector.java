package com.meltarix.portal.android.onlinestorage.inapppurchase;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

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
public final class ObfuscatedIapUserIdWorker_MembersInjector implements MembersInjector<ObfuscatedIapUserIdWorker> {
  private final Provider<ObfuscatedIapUserIdNetworkExecutor> requestExecutorProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public ObfuscatedIapUserIdWorker_MembersInjector(
      Provider<ObfuscatedIapUserIdNetworkExecutor> requestExecutorProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.requestExecutorProvider = requestExecutorProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  public static MembersInjector<ObfuscatedIapUserIdWorker> create(
      Provider<ObfuscatedIapUserIdNetworkExecutor> requestExecutorProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new ObfuscatedIapUserIdWorker_MembersInjector(requestExecutorProvider, onlineStorageAccountManagerProvider);
  }

  @Override
  public void injectMembers(ObfuscatedIapUserIdWorker instance) {
    // Neither setter reads the other field, so their order does not matter. If the first provider
    // throws, the second field stays uninitialized.
    injectRequestExecutor(instance, requestExecutorProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
  }

  // The annotation records the full name of the target field. The static setters let code that
  // already holds the values inject them without going through the providers.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker.requestExecutor")
  public static void injectRequestExecutor(ObfuscatedIapUserIdWorker instance,
      ObfuscatedIapUserIdNetworkExecutor requestExecutor) {
    // Java can assign the field directly because a Kotlin lateinit property exposes its backing
    // field with the property's own visibility.
    instance.requestExecutor = requestExecutor;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(ObfuscatedIapUserIdWorker instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }
}
