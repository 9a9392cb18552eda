/*
 * Builds NotificationDelayDataStoreManager objects from a Context provider, one new manager per
 * get(). Managers hold only the context, and they all reach the same
 * notification_delay_configuration store through the file-level preferencesDataStore delegate. A
 * delay saved through one manager is therefore read by another.
 */
package com.meltarix.portal.manager;

import android.content.Context;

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
public final class NotificationDelayDataStoreManager_Factory implements Factory<NotificationDelayDataStoreManager> {
  private final Provider<Context> contextProvider;

  public NotificationDelayDataStoreManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationDelayDataStoreManager get() {
    // The context is taken from the provider at each call.
    return newInstance(contextProvider.get());
  }

  public static NotificationDelayDataStoreManager_Factory create(
      Provider<Context> contextProvider) {
    return new NotificationDelayDataStoreManager_Factory(contextProvider);
  }

  public static NotificationDelayDataStoreManager newInstance(Context context) {
    return new NotificationDelayDataStoreManager(context);
  }
}
