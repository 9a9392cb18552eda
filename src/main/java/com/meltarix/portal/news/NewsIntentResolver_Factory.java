/*
 * Supplies NewsIntentResolver objects to Dagger. The factory is one shared object, but each get()
 * builds a new resolver because the resolver takes no dependencies and has no scope.
 */
package com.meltarix.portal.news;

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
public final class NewsIntentResolver_Factory implements Factory<NewsIntentResolver> {
  @Override
  public NewsIntentResolver get() {
    return newInstance();
  }

  public static NewsIntentResolver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewsIntentResolver newInstance() {
    return new NewsIntentResolver();
  }

  // The JVM sets up this holder only when create() first touches INSTANCE, so the shared factory
  // is built lazily, once, without locking code.
  private static final class InstanceHolder {
    private static final NewsIntentResolver_Factory INSTANCE = new NewsIntentResolver_Factory();
  }
}
