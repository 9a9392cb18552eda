/*
 * Dagger MembersInjector that fills the three lateinit fields of MonitoringLogWorker from
 * providers. injectMembers fetches one value from each provider and hands it to a static setter
 * per field. The static setters also let a component set one field from a value it already holds.
 * MonitoringLogWorker's constructor depends on this step finishing before doWork reads the store,
 * the logger config or the account manager.
 */
package com.meltarix.portal.android.onlinestorage.monitoring;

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
public final class MonitoringLogWorker_MembersInjector implements MembersInjector<MonitoringLogWorker> {
  // Providers are kept rather than values, so each injection gets whatever the provider returns at
  // that moment.
  private final Provider<MonitoringLogStore> monitoringLogStoreProvider;

  private final Provider<RemoteLoggerConfig> remoteLoggerConfigProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public MonitoringLogWorker_MembersInjector(
      Provider<MonitoringLogStore> monitoringLogStoreProvider,
      Provider<RemoteLoggerConfig> remoteLoggerConfigProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.monitoringLogStoreProvider = monitoringLogStoreProvider;
    this.remoteLoggerConfigProvider = remoteLoggerConfigProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  // Static entry point for the component; it only wraps the providers and fetches nothing yet.
  public static MembersInjector<MonitoringLogWorker> create(
      Provider<MonitoringLogStore> monitoringLogStoreProvider,
      Provider<RemoteLoggerConfig> remoteLoggerConfigProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new MonitoringLogWorker_MembersInjector(monitoringLogStoreProvider, remoteLoggerConfigProvider, onlineStorageAccountManagerProvider);
  }

  @Override
  public void injectMembers(MonitoringLogWorker instance) {
    // Fields are written in declaration order: store, logger config, then account manager, and
    // each provider is asked once per injected worker.
    injectMonitoringLogStore(instance, monitoringLogStoreProvider.get());
    injectRemoteLoggerConfig(instance, remoteLoggerConfigProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
  }

  // The field signature ties this setter to MonitoringLogWorker.monitoringLogStore; direct
  // assignment works because a lateinit property exposes its backing field.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogWorker.monitoringLogStore")
  public static void injectMonitoringLogStore(MonitoringLogWorker instance,
      MonitoringLogStore monitoringLogStore) {
    instance.monitoringLogStore = monitoringLogStore;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogWorker.remoteLoggerConfig")
  public static void injectRemoteLoggerConfig(MonitoringLogWorker instance,
      RemoteLoggerConfig remoteLoggerConfig) {
    instance.remoteLoggerConfig = remoteLoggerConfig;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogWorker.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(MonitoringLogWorker instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }
}
