/*
 * Creates CocosBucketProvider instances from the Context the graph supplies.
 */
package com.meltarix.portal.cocosconfig;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope metadata means no scope, so every get() yields a new CocosBucketProvider. The bucket
 * itself lives in shared preferences, so separate instances read the same stored value once one
 * has been drawn.
 */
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
public final class CocosBucketProvider_Factory implements Factory<CocosBucketProvider> {
  private final Provider<Context> contextProvider;

  public CocosBucketProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CocosBucketProvider get() {
    return newInstance(contextProvider.get());
  }

  public static CocosBucketProvider_Factory create(Provider<Context> contextProvider) {
    return new CocosBucketProvider_Factory(contextProvider);
  }

  public static CocosBucketProvider newInstance(Context context) {
    return new CocosBucketProvider(context);
  }
}
