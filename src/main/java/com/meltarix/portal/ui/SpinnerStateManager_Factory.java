/*
 * Supplies SpinnerStateManager objects. get and newInstance each build a new one, while create
 * always returns the same stateless factory.
 */
package com.meltarix.portal.ui;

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
public final class SpinnerStateManager_Factory implements Factory<SpinnerStateManager> {
  @Override
  public SpinnerStateManager get() {
    // No caching here, so each get returns a different manager.
    return newInstance();
  }

  public static SpinnerStateManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SpinnerStateManager newInstance() {
    return new SpinnerStateManager();
  }

  private static final class InstanceHolder {
    /**
     * Built on first use of InstanceHolder, which the JVM initialises once and thread-safely.
     */
    private static final SpinnerStateManager_Factory INSTANCE = new SpinnerStateManager_Factory();
  }
}
