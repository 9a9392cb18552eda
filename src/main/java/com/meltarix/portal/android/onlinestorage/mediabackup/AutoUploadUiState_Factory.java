/*
 * Dagger factory for AutoUploadUiState, holding one provider for each of its five constructor
 * values: the auto-upload store and manager, the transfer queue helper, the account manager and
 * the container events. Each get() resolves all five providers and passes the values through
 * newInstance to the constructor, so every call yields a new state object. create is the static
 * way to wrap the providers. Apart from the providers, no state is kept between calls.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;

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
public final class AutoUploadUiState_Factory implements Factory<AutoUploadUiState> {
  private final Provider<AutoUploadStore> autoUploadStoreProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<ContainerEvents> containerEventsProvider;

  public AutoUploadUiState_Factory(Provider<AutoUploadStore> autoUploadStoreProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<ContainerEvents> containerEventsProvider) {
    this.autoUploadStoreProvider = autoUploadStoreProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.containerEventsProvider = containerEventsProvider;
  }

  @Override
  public AutoUploadUiState get() {
    // All five providers are resolved on every call. AutoUploadUiState's constructor only stores
    // the values, so building one does not query the upload queue; that happens when its state
    // getter is read.
    return newInstance(autoUploadStoreProvider.get(), autoUploadManagerProvider.get(), transferQueueHelperProvider.get(), accountManagerProvider.get(), containerEventsProvider.get());
  }

  public static AutoUploadUiState_Factory create(Provider<AutoUploadStore> autoUploadStoreProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<ContainerEvents> containerEventsProvider) {
    return new AutoUploadUiState_Factory(autoUploadStoreProvider, autoUploadManagerProvider, transferQueueHelperProvider, accountManagerProvider, containerEventsProvider);
  }

  // The arguments reach the constructor in its declared order. All five have distinct types, so
  // passing two of them in swapped order would not compile.
  public static AutoUploadUiState newInstance(AutoUploadStore autoUploadStore,
      AutoUploadManager autoUploadManager, TransferQueueHelper transferQueueHelper,
      OnlineStorageAccountManager accountManager, ContainerEvents containerEvents) {
    return new AutoUploadUiState(autoUploadStore, autoUploadManager, transferQueueHelper, accountManager, containerEvents);
  }
}
