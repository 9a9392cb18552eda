package com.meltarix.portal.android.onlinestorage.inapppurchase;

import android.content.Context;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ObfuscatedIapUserIdWorker_Enqueuer_Factory implements Factory<ObfuscatedIapUserIdWorker.Enqueuer> {
  // This provider is resolved only when get runs, not when the factory is built.
  private final Provider<Context> contextProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public ObfuscatedIapUserIdWorker_Enqueuer_Factory(Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.contextProvider = contextProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  @Override
  public ObfuscatedIapUserIdWorker.Enqueuer get() {
    // Each call asks both providers again and builds a new Enqueuer. The empty ScopeMetadata marks
    // the binding as unscoped, and the factory keeps no instance of its own.
    return newInstance(contextProvider.get(), onlineStorageAccountManagerProvider.get());
  }

  public static ObfuscatedIapUserIdWorker_Enqueuer_Factory create(Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new ObfuscatedIapUserIdWorker_Enqueuer_Factory(contextProvider, onlineStorageAccountManagerProvider);
  }

  public static ObfuscatedIapUserIdWorker.Enqueuer newInstance(Context context,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    return new ObfuscatedIapUserIdWorker.Enqueuer(context, onlineStorageAccountManager);
  }
}
