/*
 * Builds MonitoringConfig for Dagger from a Context provider and a MonitoringLogStore provider.
 * get() draws one of each and constructs a new config through newInstance.
 */
package com.meltarix.portal.android.onlinestorage.config;

import android.content.Context;
import com.meltarix.portal.android.onlinestorage.monitoring.MonitoringLogStore;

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
public final class MonitoringConfig_Factory implements Factory<MonitoringConfig> {
  private final Provider<Context> contextProvider;

  // The store passed through here is the one whose logged events are dropped whenever isEnabled is
  // set to false.
  private final Provider<MonitoringLogStore> monitoringLogStoreProvider;

  public MonitoringConfig_Factory(Provider<Context> contextProvider,
      Provider<MonitoringLogStore> monitoringLogStoreProvider) {
    this.contextProvider = contextProvider;
    this.monitoringLogStoreProvider = monitoringLogStoreProvider;
  }

  @Override
  public MonitoringConfig get() {
    // The providers are asked Context first, then the log store. Each call yields a new config
    // over the same monitoring_enabled flag.
    return newInstance(contextProvider.get(), monitoringLogStoreProvider.get());
  }

  public static MonitoringConfig_Factory create(Provider<Context> contextProvider,
      Provider<MonitoringLogStore> monitoringLogStoreProvider) {
    return new MonitoringConfig_Factory(contextProvider, monitoringLogStoreProvider);
  }

  // Lets code outside the injection graph build a config directly.
  public static MonitoringConfig newInstance(Context context,
      MonitoringLogStore monitoringLogStore) {
    return new MonitoringConfig(context, monitoringLogStore);
  }
}
