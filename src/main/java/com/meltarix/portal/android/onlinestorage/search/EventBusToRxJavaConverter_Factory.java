/*
 * Supplies EventBusToRxJavaConverter objects to the Dagger component. create() hands out one
 * shared factory, and each get() builds a new converter through newInstance(), because no scope is
 * declared.
 */
package com.meltarix.portal.android.onlinestorage.search;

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
public final class EventBusToRxJavaConverter_Factory implements Factory<EventBusToRxJavaConverter> {
  @Override
  public EventBusToRxJavaConverter get() {
    return newInstance();
  }

  public static EventBusToRxJavaConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventBusToRxJavaConverter newInstance() {
    return new EventBusToRxJavaConverter();
  }

  // The holder class is initialised only on the first create() call, and the JVM runs that
  // initialisation once, so all callers share one factory.
  private static final class InstanceHolder {
    private static final EventBusToRxJavaConverter_Factory INSTANCE = new EventBusToRxJavaConverter_Factory();
  }
}
