/*
 * Builds TrafficControlConfig for Dagger from a single Context provider. It fetches the Context on
 * each get() and constructs the config through newInstance.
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
public final class TrafficControlConfig_Factory implements Factory<TrafficControlConfig> {
  private final Provider<Context> contextProvider;

  public TrafficControlConfig_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TrafficControlConfig get() {
    // Each call makes a new config. All instances share the traffic_control_enabled flag, which
    // reads as true until it is written.
    return newInstance(contextProvider.get());
  }

  public static TrafficControlConfig_Factory create(Provider<Context> contextProvider) {
    return new TrafficControlConfig_Factory(contextProvider);
  }

  // Lets code outside the injection graph build the config straight from a Context.
  public static TrafficControlConfig newInstance(Context context) {
    return new TrafficControlConfig(context);
  }
}
