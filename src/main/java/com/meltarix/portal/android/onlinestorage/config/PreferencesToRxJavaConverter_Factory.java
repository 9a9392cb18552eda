/*
 * Supplies PreferencesToRxJavaConverter to Dagger. The converter takes no arguments, so one shared
 * factory serves every request.
 */
package com.meltarix.portal.android.onlinestorage.config;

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
public final class PreferencesToRxJavaConverter_Factory implements Factory<PreferencesToRxJavaConverter> {
  @Override
  public PreferencesToRxJavaConverter get() {
    // Each call still makes a new converter; only the factory is shared.
    return newInstance();
  }

  public static PreferencesToRxJavaConverter_Factory create() {
    // Returns the same factory every time. The JVM creates it when InstanceHolder is first
    // touched.
    return InstanceHolder.INSTANCE;
  }

  public static PreferencesToRxJavaConverter newInstance() {
    return new PreferencesToRxJavaConverter();
  }

  // Holds the instance lazily; class initialization runs once, even with concurrent callers.
  private static final class InstanceHolder {
    private static final PreferencesToRxJavaConverter_Factory INSTANCE = new PreferencesToRxJavaConverter_Factory();
  }
}
