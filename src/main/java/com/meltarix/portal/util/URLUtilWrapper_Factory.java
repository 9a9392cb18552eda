/*
 * Supplies URLUtilWrapper objects for Dagger. The wrapper needs nothing, so get() just calls
 * newInstance.
 */
package com.meltarix.portal.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class URLUtilWrapper_Factory implements Factory<URLUtilWrapper> {
  @Override
  public URLUtilWrapper get() {
    return newInstance();
  }

  public static URLUtilWrapper_Factory create() {
    // Returns one shared factory, held in InstanceHolder and created by class initialization the
    // first time this runs.
    return InstanceHolder.INSTANCE;
  }

  // Each call constructs a new wrapper.
  public static URLUtilWrapper newInstance() {
    return new URLUtilWrapper();
  }

  private static final class InstanceHolder {
    private static final URLUtilWrapper_Factory INSTANCE = new URLUtilWrapper_Factory();
  }
}
