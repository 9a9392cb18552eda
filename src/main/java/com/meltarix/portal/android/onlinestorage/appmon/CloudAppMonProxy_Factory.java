/*
 * Builds CloudAppMonProxy for Dagger. The factory keeps a provider for each constructor argument,
 * and get() pulls one value from each and passes both to newInstance. The static create() and
 * newInstance() let the injection graph make a factory, or a proxy, without holding one.
 */
package com.meltarix.portal.android.onlinestorage.appmon;

import com.meltarix.portal.android.lib.appmon.AppMon;
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig;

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
public final class CloudAppMonProxy_Factory implements Factory<CloudAppMonProxy> {
  private final Provider<AppMon> appMonProvider;

  private final Provider<MonitoringConfig> monitoringConfigProvider;

  public CloudAppMonProxy_Factory(Provider<AppMon> appMonProvider,
      Provider<MonitoringConfig> monitoringConfigProvider) {
    this.appMonProvider = appMonProvider;
    this.monitoringConfigProvider = monitoringConfigProvider;
  }

  @Override
  public CloudAppMonProxy get() {
    // Each call makes a new proxy. The AppMon provider is asked first, then the MonitoringConfig
    // provider, because Java evaluates arguments left to right.
    return newInstance(appMonProvider.get(), monitoringConfigProvider.get());
  }

  public static CloudAppMonProxy_Factory create(Provider<AppMon> appMonProvider,
      Provider<MonitoringConfig> monitoringConfigProvider) {
    return new CloudAppMonProxy_Factory(appMonProvider, monitoringConfigProvider);
  }

  public static CloudAppMonProxy newInstance(AppMon appMon, MonitoringConfig monitoringConfig) {
    return new CloudAppMonProxy(appMon, monitoringConfig);
  }
}
