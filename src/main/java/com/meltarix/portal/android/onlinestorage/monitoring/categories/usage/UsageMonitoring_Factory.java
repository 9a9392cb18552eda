/*
 * Dagger Factory for UsageMonitoring. It keeps one provider per constructor argument, and get
 * fetches a Context, a MonitoringContextProvider, a MonitoringConfig and a MonitoringLogStore and
 * passes them to newInstance in constructor order. Each get call builds a new UsageMonitoring;
 * whether its parts are shared depends on the providers the factory was created with.
 */
package com.meltarix.portal.android.onlinestorage.monitoring.categories.usage;

import android.content.Context;
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig;
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogStore;
import com.meltarix.portal.android.onlinestorage.monitoring.context.MonitoringContextProvider;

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
public final class UsageMonitoring_Factory implements Factory<UsageMonitoring> {
  private final Provider<Context> contextProvider;

  private final Provider<MonitoringContextProvider> monitoringContextProviderProvider;

  private final Provider<MonitoringConfig> monitoringConfigProvider;

  // This store holds the once-per-day check. The day keys live in the store's SharedPreferences,
  // so separate store objects still see the same days.
  private final Provider<MonitoringLogStore> monitoringLogStoreProvider;

  public UsageMonitoring_Factory(Provider<Context> contextProvider,
      Provider<MonitoringContextProvider> monitoringContextProviderProvider,
      Provider<MonitoringConfig> monitoringConfigProvider,
      Provider<MonitoringLogStore> monitoringLogStoreProvider) {
    this.contextProvider = contextProvider;
    this.monitoringContextProviderProvider = monitoringContextProviderProvider;
    this.monitoringConfigProvider = monitoringConfigProvider;
    this.monitoringLogStoreProvider = monitoringLogStoreProvider;
  }

  @Override
  public UsageMonitoring get() {
    // All four providers are asked on every call, so each new UsageMonitoring gets whatever the
    // providers return then.
    return newInstance(contextProvider.get(), monitoringContextProviderProvider.get(), monitoringConfigProvider.get(), monitoringLogStoreProvider.get());
  }

  // Only stores the providers; nothing is fetched until get.
  public static UsageMonitoring_Factory create(Provider<Context> contextProvider,
      Provider<MonitoringContextProvider> monitoringContextProviderProvider,
      Provider<MonitoringConfig> monitoringConfigProvider,
      Provider<MonitoringLogStore> monitoringLogStoreProvider) {
    return new UsageMonitoring_Factory(contextProvider, monitoringContextProviderProvider, monitoringConfigProvider, monitoringLogStoreProvider);
  }

  // Argument order must match the UsageMonitoring constructor; the four types differ, so a swap
  // fails to compile.
  public static UsageMonitoring newInstance(Context context,
      MonitoringContextProvider monitoringContextProvider, MonitoringConfig monitoringConfig,
      MonitoringLogStore monitoringLogStore) {
    return new UsageMonitoring(context, monitoringContextProvider, monitoringConfig, monitoringLogStore);
  }
}
