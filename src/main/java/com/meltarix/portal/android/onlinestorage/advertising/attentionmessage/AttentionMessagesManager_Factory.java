/*
 * Supplies AttentionMessagesManager instances to Dagger. It holds one provider for each of the
 * manager's five constructor arguments. get() draws a value from each provider and passes them to
 * newInstance in the constructor's order. create builds the factory from the providers, and
 * newInstance is where the manager's constructor is called.
 */
package com.meltarix.portal.android.onlinestorage.advertising.attentionmessage;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;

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
public final class AttentionMessagesManager_Factory implements Factory<AttentionMessagesManager> {
  // The manager reads from this store whether the message is enabled, its duration in days, the
  // end of its period and which ids were shown.
  private final Provider<AttentionMessageStore> storeProvider;

  private final Provider<HostApi> hostApiProvider;

  // The manager takes the current time from this clock twice. On the first request it sets the
  // period end to now plus the configured days; with the default of 14 days that is now plus
  // 1,209,600,000 ms. On every request it checks whether that end has passed.
  private final Provider<CurrentTime> currentTimeProvider;

  private final Provider<QuotaRepository> quotaRepositoryProvider;

  // The manager returns no message when this account manager finds no online storage account for
  // the host account's uuid.
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public AttentionMessagesManager_Factory(Provider<AttentionMessageStore> storeProvider,
      Provider<HostApi> hostApiProvider, Provider<CurrentTime> currentTimeProvider,
      Provider<QuotaRepository> quotaRepositoryProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.storeProvider = storeProvider;
    this.hostApiProvider = hostApiProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.quotaRepositoryProvider = quotaRepositoryProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  @Override
  public AttentionMessagesManager get() {
    // The arguments follow the constructor's parameter order: store, host API, clock, quota
    // repository, account manager. All five types differ, so swapping two fails to compile rather
    // than wiring the wrong object.
    return newInstance(storeProvider.get(), hostApiProvider.get(), currentTimeProvider.get(), quotaRepositoryProvider.get(), onlineStorageAccountManagerProvider.get());
  }

  public static AttentionMessagesManager_Factory create(
      Provider<AttentionMessageStore> storeProvider, Provider<HostApi> hostApiProvider,
      Provider<CurrentTime> currentTimeProvider, Provider<QuotaRepository> quotaRepositoryProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new AttentionMessagesManager_Factory(storeProvider, hostApiProvider, currentTimeProvider, quotaRepositoryProvider, onlineStorageAccountManagerProvider);
  }

  public static AttentionMessagesManager newInstance(AttentionMessageStore store, HostApi hostApi,
      CurrentTime currentTime, QuotaRepository quotaRepository,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    return new AttentionMessagesManager(store, hostApi, currentTime, quotaRepository, onlineStorageAccountManager);
  }
}
