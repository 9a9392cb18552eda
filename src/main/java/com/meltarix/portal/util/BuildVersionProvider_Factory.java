/*
 * Supplies BuildVersionProvider objects for Dagger through the provider's no-argument constructor,
 * with no dependencies to hold.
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
public final class BuildVersionProvider_Factory implements Factory<BuildVersionProvider> {
  @Override
  public BuildVersionProvider get() {
    return newInstance();
  }

  public static BuildVersionProvider_Factory create() {
    // One stateless factory serves all callers, yet get() still builds a new provider on every
    // call.
    return InstanceHolder.INSTANCE;
  }

  public static BuildVersionProvider newInstance() {
    return new BuildVersionProvider();
  }

  // The JVM initializes this class when create() first uses it, so the shared factory is made once
  // and lazily.
  private static final class InstanceHolder {
    private static final BuildVersionProvider_Factory INSTANCE = new BuildVersionProvider_Factory();
  }
}
