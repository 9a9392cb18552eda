/*
 * Builds CrashTrackingConfig for Dagger from a single Context provider: get() takes one Context
 * and passes it to newInstance, which calls the constructor.
 */
package com.meltarix.portal.android.onlinestorage.config;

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
public final class CrashTrackingConfig_Factory implements Factory<CrashTrackingConfig> {
  private final Provider<Context> contextProvider;

  public CrashTrackingConfig_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CrashTrackingConfig get() {
    // Each call makes a new config, and all of them read and write the same crash_tracking_enabled
    // flag, which defaults to true.
    return newInstance(contextProvider.get());
  }

  // Only wraps the provider; nothing is read until get().
  public static CrashTrackingConfig_Factory create(Provider<Context> contextProvider) {
    return new CrashTrackingConfig_Factory(contextProvider);
  }

  public static CrashTrackingConfig newInstance(Context context) {
    return new CrashTrackingConfig(context);
  }
}
