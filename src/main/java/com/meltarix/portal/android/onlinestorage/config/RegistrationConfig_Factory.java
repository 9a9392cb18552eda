/*
 * Builds RegistrationConfig for Dagger from one Context provider: get() takes a Context and
 * constructs a new config through newInstance.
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
public final class RegistrationConfig_Factory implements Factory<RegistrationConfig> {
  private final Provider<Context> contextProvider;

  public RegistrationConfig_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RegistrationConfig get() {
    // Each call gives a new object. All of them share the registration_enabled flag, which stays
    // false until the remote settings set it.
    return newInstance(contextProvider.get());
  }

  // Only wraps the provider; no Context is fetched until get().
  public static RegistrationConfig_Factory create(Provider<Context> contextProvider) {
    return new RegistrationConfig_Factory(contextProvider);
  }

  public static RegistrationConfig newInstance(Context context) {
    return new RegistrationConfig(context);
  }
}
