/*
 * Supplies BucketProvider, which takes no dependencies. create() always hands out one shared
 * factory, while get() and newInstance() construct a new BucketProvider on every call.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos;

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
public final class BucketProvider_Factory implements Factory<BucketProvider> {
  @Override
  public BucketProvider get() {
    return newInstance();
  }

  public static BucketProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BucketProvider newInstance() {
    return new BucketProvider();
  }

  // A holder class, so that the shared factory is built on the first create() call. The JVM's
  // class initialisation makes that happen once without explicit locking.
  private static final class InstanceHolder {
    private static final BucketProvider_Factory INSTANCE = new BucketProvider_Factory();
  }
}
