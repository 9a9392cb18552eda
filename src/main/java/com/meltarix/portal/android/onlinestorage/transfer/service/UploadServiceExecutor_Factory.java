/*
 * Builds UploadServiceExecutor objects for injection: get and newInstance create a new one, with
 * its own single-thread executor, on every call, while the factory itself is one shared instance.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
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
public final class UploadServiceExecutor_Factory implements Factory<UploadServiceExecutor> {
  @Override
  public UploadServiceExecutor get() {
    return newInstance();
  }

  public static UploadServiceExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UploadServiceExecutor newInstance() {
    return new UploadServiceExecutor();
  }

  // Loaded on the first call to create, so JVM class initialization builds the shared factory
  // lazily and only once.
  private static final class InstanceHolder {
    private static final UploadServiceExecutor_Factory INSTANCE = new UploadServiceExecutor_Factory();
  }
}
