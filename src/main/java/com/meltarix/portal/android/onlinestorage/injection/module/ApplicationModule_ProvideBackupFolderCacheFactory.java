/*
 * Supplies a BackupFolderCache by calling ApplicationModule.provideBackupFolderCache, which
 * constructs a new cache on every call. The Singleton scope is recorded only as metadata, so
 * sharing one cache relies on the component caching what this factory returns; calling get()
 * directly twice yields two separate caches.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class ApplicationModule_ProvideBackupFolderCacheFactory implements Factory<BackupFolderCache> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideBackupFolderCacheFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public BackupFolderCache get() {
    return provideBackupFolderCache(module);
  }

  public static ApplicationModule_ProvideBackupFolderCacheFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideBackupFolderCacheFactory(module);
  }

  public static BackupFolderCache provideBackupFolderCache(ApplicationModule instance) {
    // A null result would raise a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideBackupFolderCache());
  }
}
