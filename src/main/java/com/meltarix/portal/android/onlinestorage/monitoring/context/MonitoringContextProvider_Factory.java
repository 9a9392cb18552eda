/*
 * Dagger Factory for MonitoringContextProvider, built from the app's PackageInformation and its
 * Installation. get asks both providers on each call and passes the values to newInstance, which
 * calls the constructor; nothing is cached here.
 */
package com.meltarix.portal.android.onlinestorage.monitoring.context;

import com.meltarix.portal.android.onlinestorage.monitoring.Installation;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;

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
public final class MonitoringContextProvider_Factory implements Factory<MonitoringContextProvider> {
  private final Provider<PackageInformation> packageInformationProvider;

  private final Provider<Installation> installationProvider;

  public MonitoringContextProvider_Factory(Provider<PackageInformation> packageInformationProvider,
      Provider<Installation> installationProvider) {
    this.packageInformationProvider = packageInformationProvider;
    this.installationProvider = installationProvider;
  }

  // Both arguments are fetched in constructor order on every call, so two calls give two separate
  // providers.
  @Override
  public MonitoringContextProvider get() {
    return newInstance(packageInformationProvider.get(), installationProvider.get());
  }

  // Only wraps the two providers; no value is fetched until get.
  public static MonitoringContextProvider_Factory create(
      Provider<PackageInformation> packageInformationProvider,
      Provider<Installation> installationProvider) {
    return new MonitoringContextProvider_Factory(packageInformationProvider, installationProvider);
  }

  // Static, so a component that already holds both values can build the provider without any
  // Provider.
  public static MonitoringContextProvider newInstance(PackageInformation packageInformation,
      Installation installation) {
    return new MonitoringContextProvider(packageInformation, installation);
  }
}
