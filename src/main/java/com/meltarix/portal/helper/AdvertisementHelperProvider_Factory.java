/*
 * Supplies AdvertisementHelperProvider objects to Dagger. create() returns one shared factory, and
 * both get() and newInstance() build a new provider with its no-argument constructor on every
 * call.
 */
package com.meltarix.portal.helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.Reusable")
public final class AdvertisementHelperProvider_Factory implements Factory<AdvertisementHelperProvider> {
  @Override
  public AdvertisementHelperProvider get() {
    return newInstance();
  }

  public static AdvertisementHelperProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdvertisementHelperProvider newInstance() {
    return new AdvertisementHelperProvider();
  }

  /**
   * Holder class that delays building the shared factory until create() first reads INSTANCE; JVM
   * class initialization makes that creation happen once.
   */
  private static final class InstanceHolder {
    private static final AdvertisementHelperProvider_Factory INSTANCE = new AdvertisementHelperProvider_Factory();
  }
}
