/*
 * Dagger factory for NotificationManagerProxy. Each get() fetches a Context and builds a new proxy
 * through newInstance.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.notification;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata records the Reusable scope of the proxy's binding, while get() itself keeps
 * no instance and builds a new proxy on each call.
 */
@ScopeMetadata("dagger.Reusable")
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
public final class NotificationManagerProxy_Factory implements Factory<NotificationManagerProxy> {
  private final Provider<Context> contextProvider;

  public NotificationManagerProxy_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManagerProxy get() {
    return newInstance(contextProvider.get());
  }

  public static NotificationManagerProxy_Factory create(Provider<Context> contextProvider) {
    return new NotificationManagerProxy_Factory(contextProvider);
  }

  // Builds from a ready Context, the path get() also takes.
  public static NotificationManagerProxy newInstance(Context context) {
    return new NotificationManagerProxy(context);
  }
}
