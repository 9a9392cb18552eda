/*
 * Dagger factory for BackupFolderListFinishedEventBus, which takes no dependencies. create hands
 * out one shared factory held in InstanceHolder, while get() builds a new bus on every call.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui;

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
public final class BackupFolderListFinishedEventBus_Factory implements Factory<BackupFolderListFinishedEventBus> {
  @Override
  public BackupFolderListFinishedEventBus get() {
    return newInstance();
  }

  public static BackupFolderListFinishedEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BackupFolderListFinishedEventBus newInstance() {
    return new BackupFolderListFinishedEventBus();
  }

  // The JVM initialises INSTANCE on the first access to InstanceHolder, so the shared factory is
  // made once, on first use, without explicit locking.
  private static final class InstanceHolder {
    private static final BackupFolderListFinishedEventBus_Factory INSTANCE = new BackupFolderListFinishedEventBus_Factory();
  }
}
