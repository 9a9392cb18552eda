/*
 * Supplies WebviewDayNightHandler objects for Dagger. The handler's constructor takes no
 * arguments, so this factory holds no state.
 */
package com.meltarix.portal.ui.utils;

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
public final class WebviewDayNightHandler_Factory implements Factory<WebviewDayNightHandler> {
  @Override
  public WebviewDayNightHandler get() {
    return newInstance();
  }

  public static WebviewDayNightHandler_Factory create() {
    // Every call returns the same factory, but each of its get() calls still builds a new handler
    // through newInstance.
    return InstanceHolder.INSTANCE;
  }

  public static WebviewDayNightHandler newInstance() {
    return new WebviewDayNightHandler();
  }

  // Java class initialization creates INSTANCE once, when create() first touches this class, with
  // no explicit locking.
  private static final class InstanceHolder {
    private static final WebviewDayNightHandler_Factory INSTANCE = new WebviewDayNightHandler_Factory();
  }
}
