/*
 * Dagger factory that builds DownloadService.DownloadServiceLauncher through its no-argument
 * constructor, with no dependencies to supply.
 */
package com.meltarix.portal.android.onlinestorage.service;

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
public final class DownloadService_DownloadServiceLauncher_Factory implements Factory<DownloadService.DownloadServiceLauncher> {
  @Override
  public DownloadService.DownloadServiceLauncher get() {
    return newInstance();
  }

  public static DownloadService_DownloadServiceLauncher_Factory create() {
    // create always returns the one shared factory, held lazily by InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static DownloadService.DownloadServiceLauncher newInstance() {
    // Each call makes a new launcher; no instance is kept, since the launcher has no scope.
    return new DownloadService.DownloadServiceLauncher();
  }

  private static final class InstanceHolder {
    private static final DownloadService_DownloadServiceLauncher_Factory INSTANCE = new DownloadService_DownloadServiceLauncher_Factory();
  }
}
