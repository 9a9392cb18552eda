/*
 * Dagger factory for AditionTargetingProvider, the class that merges an account's ad targeting
 * with device facts into one key-value map. It stores providers for the device helper and the
 * version helper, resolves both on each get(), and builds a new unscoped instance.
 */
package com.meltarix.portal.ads;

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
public final class AditionTargetingProvider_Factory implements Factory<AditionTargetingProvider> {
  // Device facts are read from this helper every time a targeting map is built, not when the
  // provider is created.
  private final Provider<DeviceTargetingHelper> deviceTargetingHelperProvider;

  // Supplies the numeric app version for the appversion key.
  private final Provider<ApplicationHelper> applicationHelperProvider;

  public AditionTargetingProvider_Factory(
      Provider<DeviceTargetingHelper> deviceTargetingHelperProvider,
      Provider<ApplicationHelper> applicationHelperProvider) {
    this.deviceTargetingHelperProvider = deviceTargetingHelperProvider;
    this.applicationHelperProvider = applicationHelperProvider;
  }

  @Override
  public AditionTargetingProvider get() {
    return newInstance(deviceTargetingHelperProvider.get(), applicationHelperProvider.get());
  }

  public static AditionTargetingProvider_Factory create(
      Provider<DeviceTargetingHelper> deviceTargetingHelperProvider,
      Provider<ApplicationHelper> applicationHelperProvider) {
    return new AditionTargetingProvider_Factory(deviceTargetingHelperProvider, applicationHelperProvider);
  }

  public static AditionTargetingProvider newInstance(DeviceTargetingHelper deviceTargetingHelper,
      ApplicationHelper applicationHelper) {
    return new AditionTargetingProvider(deviceTargetingHelper, applicationHelper);
  }
}
