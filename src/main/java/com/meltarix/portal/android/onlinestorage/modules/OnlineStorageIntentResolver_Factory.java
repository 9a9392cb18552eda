/*
 * Creates OnlineStorageIntentResolver instances for Dagger: create() returns one shared factory,
 * while get() and newInstance() build a new resolver on every call.
 */
package com.meltarix.portal.android.onlinestorage.modules;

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
public final class OnlineStorageIntentResolver_Factory implements Factory<OnlineStorageIntentResolver> {
  @Override
  public OnlineStorageIntentResolver get() {
    return newInstance();
  }

  public static OnlineStorageIntentResolver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OnlineStorageIntentResolver newInstance() {
    return new OnlineStorageIntentResolver();
  }

  // The JVM creates the single factory once, on first access to INSTANCE, during this holder's
  // class initialization.
  private static final class InstanceHolder {
    private static final OnlineStorageIntentResolver_Factory INSTANCE = new OnlineStorageIntentResolver_Factory();
  }
}
