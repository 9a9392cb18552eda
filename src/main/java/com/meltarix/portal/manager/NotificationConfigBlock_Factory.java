/*
 * Supplies NotificationConfigBlock objects to the dependency graph. The factory keeps a
 * NotificationDelayDataStoreManager provider, and each get() asks it for a manager and wraps that
 * in a new block. Blocks share a manager only if the provider returns the same one. newInstance
 * takes a manager directly, and create wraps a provider.
 */
package com.meltarix.portal.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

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
public final class NotificationConfigBlock_Factory implements Factory<NotificationConfigBlock> {
  private final Provider<NotificationDelayDataStoreManager> notificationDelayDataStoreManagerProvider;

  public NotificationConfigBlock_Factory(
      Provider<NotificationDelayDataStoreManager> notificationDelayDataStoreManagerProvider) {
    this.notificationDelayDataStoreManagerProvider = notificationDelayDataStoreManagerProvider;
  }

  @Override
  public NotificationConfigBlock get() {
    // The manager is fetched eagerly, when the block is built.
    return newInstance(notificationDelayDataStoreManagerProvider.get());
  }

  public static NotificationConfigBlock_Factory create(
      Provider<NotificationDelayDataStoreManager> notificationDelayDataStoreManagerProvider) {
    return new NotificationConfigBlock_Factory(notificationDelayDataStoreManagerProvider);
  }

  public static NotificationConfigBlock newInstance(
      NotificationDelayDataStoreManager notificationDelayDataStoreManager) {
    return new NotificationConfigBlock(notificationDelayDataStoreManager);
  }
}
