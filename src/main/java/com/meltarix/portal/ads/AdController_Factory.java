/*
 * Dagger factory for AdController, which takes no constructor arguments and is marked reusable.
 */
package com.meltarix.portal.ads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.Reusable")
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
public final class AdController_Factory implements Factory<AdController> {
  // Returns a fresh AdController on every call; the reusable marking is applied by the component,
  // not here.
  @Override
  public AdController get() {
    return newInstance();
  }

  // The single shared factory is built lazily by the holder class.
  public static AdController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdController newInstance() {
    return new AdController();
  }

  private static final class InstanceHolder {
    private static final AdController_Factory INSTANCE = new AdController_Factory();
  }
}
