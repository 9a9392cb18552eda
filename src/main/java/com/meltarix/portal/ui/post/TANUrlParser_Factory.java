/*
 * Supplies TANUrlParser objects to Dagger: create() returns one shared factory and every get()
 * builds a fresh parser through newInstance(), as the parser takes no arguments.
 */
package com.meltarix.portal.ui.post;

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
public final class TANUrlParser_Factory implements Factory<TANUrlParser> {
  @Override
  public TANUrlParser get() {
    return newInstance();
  }

  public static TANUrlParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TANUrlParser newInstance() {
    return new TANUrlParser();
  }

  // The JVM initialises this holder on the first create() call, building the shared factory once
  // without locking.
  private static final class InstanceHolder {
    private static final TANUrlParser_Factory INSTANCE = new TANUrlParser_Factory();
  }
}
