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
public final class DownloadServiceExecutor_Factory implements Factory<DownloadServiceExecutor> {
  @Override
  public DownloadServiceExecutor get() {
    return newInstance();
  }

  public static DownloadServiceExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DownloadServiceExecutor newInstance() {
    return new DownloadServiceExecutor();
  }

  private static final class InstanceHolder {
    private static final DownloadServiceExecutor_Factory INSTANCE = new DownloadServiceExecutor_Factory();
  }
}
