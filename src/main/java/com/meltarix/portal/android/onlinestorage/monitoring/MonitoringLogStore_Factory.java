/*
 * Dagger Factory for MonitoringLogStore: get reads a Context from its provider and passes it to
 * newInstance, which calls the constructor. Each get call gives a new store object, but since the
 * store keeps its data in SharedPreferences under one fixed name, such objects read and write the
 * same log and day entries.
 */
package com.meltarix.portal.android.onlinestorage.monitoring;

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
public final class MonitoringLogStore_Factory implements Factory<MonitoringLogStore> {
  private final Provider<Context> contextProvider;

  public MonitoringLogStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MonitoringLogStore get() {
    // The Context is fetched on each call, not captured when the factory is created.
    return newInstance(contextProvider.get());
  }

  public static MonitoringLogStore_Factory create(Provider<Context> contextProvider) {
    return new MonitoringLogStore_Factory(contextProvider);
  }

  public static MonitoringLogStore newInstance(Context context) {
    return new MonitoringLogStore(context);
  }
}
