/*
 * Builds DeviceInfoHelper objects for Dagger from the Context provider this factory holds: get()
 * asks the provider for a Context on each call and passes it to newInstance(), which yields a new
 * helper every time.
 */
package com.meltarix.portal.helper;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeviceInfoHelper_Factory implements Factory<DeviceInfoHelper> {
  private final Provider<Context> contextProvider;

  public DeviceInfoHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceInfoHelper get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Each create() call returns a new factory; two factories made from the same provider share only
   * that provider.
   */
  public static DeviceInfoHelper_Factory create(Provider<Context> contextProvider) {
    return new DeviceInfoHelper_Factory(contextProvider);
  }

  public static DeviceInfoHelper newInstance(Context context) {
    return new DeviceInfoHelper(context);
  }
}
