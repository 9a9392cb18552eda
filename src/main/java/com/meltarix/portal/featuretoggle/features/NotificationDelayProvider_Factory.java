/*
 * Dagger factory for NotificationDelayProvider. It keeps one Provider of the notification block
 * and turns it into a new NotificationDelayProvider on each get().
 */
package com.meltarix.portal.featuretoggle.features;

import com.meltarix.portal.manager.NotificationConfigBlock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The class holds no state besides the provider field, which is set once in the constructor.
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
public final class NotificationDelayProvider_Factory implements Factory<NotificationDelayProvider> {
  private final Provider<NotificationConfigBlock> notificationConfigBlockProvider;

  public NotificationDelayProvider_Factory(
      Provider<NotificationConfigBlock> notificationConfigBlockProvider) {
    this.notificationConfigBlockProvider = notificationConfigBlockProvider;
  }

  @Override
  public NotificationDelayProvider get() {
    // The block is resolved here, but no delay is read. Reading happens only when
    // getNotificationDelay runs, and that call blocks its thread.
    return newInstance(notificationConfigBlockProvider.get());
  }

  public static NotificationDelayProvider_Factory create(
      Provider<NotificationConfigBlock> notificationConfigBlockProvider) {
    return new NotificationDelayProvider_Factory(notificationConfigBlockProvider);
  }

  // Builds the object from a block already at hand, without going through the provider.
  public static NotificationDelayProvider newInstance(
      NotificationConfigBlock notificationConfigBlock) {
    return new NotificationDelayProvider(notificationConfigBlock);
  }
}
