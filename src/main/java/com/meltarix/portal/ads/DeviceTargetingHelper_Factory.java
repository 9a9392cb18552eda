/*
 * Dagger factory for DeviceTargetingHelper that stores providers for the Android context and the
 * connectivity wrapper. On each get() it resolves both and builds a new unscoped helper.
 */
package com.meltarix.portal.ads;

import android.content.Context;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;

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
public final class DeviceTargetingHelper_Factory implements Factory<DeviceTargetingHelper> {
  // The helper keeps this context for its life and uses it for resources and system services, so
  // its configuration is where orientation and screen class are read from.
  private final Provider<Context> contextProvider;

  // Answers whether mobile internet is up and which network type is active.
  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  public DeviceTargetingHelper_Factory(Provider<Context> contextProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider) {
    this.contextProvider = contextProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
  }

  @Override
  public DeviceTargetingHelper get() {
    // Both providers are called anew for every helper this factory builds.
    return newInstance(contextProvider.get(), connectivityManagerWrapperProvider.get());
  }

  public static DeviceTargetingHelper_Factory create(Provider<Context> contextProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider) {
    return new DeviceTargetingHelper_Factory(contextProvider, connectivityManagerWrapperProvider);
  }

  public static DeviceTargetingHelper newInstance(Context context,
      ConnectivityManagerWrapper connectivityManagerWrapper) {
    return new DeviceTargetingHelper(context, connectivityManagerWrapper);
  }
}
