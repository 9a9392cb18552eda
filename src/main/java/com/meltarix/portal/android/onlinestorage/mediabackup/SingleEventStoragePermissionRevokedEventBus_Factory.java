/*
 * Dagger factory for the storage-permission event bus, which needs no dependencies. create hands
 * out one shared factory, while get and newInstance each build a new bus.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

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
public final class SingleEventStoragePermissionRevokedEventBus_Factory implements Factory<SingleEventStoragePermissionRevokedEventBus> {
  @Override
  public SingleEventStoragePermissionRevokedEventBus get() {
    return newInstance();
  }

  public static SingleEventStoragePermissionRevokedEventBus_Factory create() {
    // The holder class is only initialised on first access, and the JVM runs that initialisation
    // once, so every caller gets the same factory.
    return InstanceHolder.INSTANCE;
  }

  public static SingleEventStoragePermissionRevokedEventBus newInstance() {
    return new SingleEventStoragePermissionRevokedEventBus();
  }

  private static final class InstanceHolder {
    private static final SingleEventStoragePermissionRevokedEventBus_Factory INSTANCE = new SingleEventStoragePermissionRevokedEventBus_Factory();
  }
}
