/*
 * Builds UpsellingConfig for Dagger from three providers: Context, DeveloperPreferences and
 * HostApi. get() pulls one value from each and calls newInstance, which runs the constructor. That
 * constructor builds its own AppSettingsPreferences from the Context rather than receiving one
 * from the graph.
 */
package com.meltarix.portal.android.onlinestorage.config;

import android.content.Context;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;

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
public final class UpsellingConfig_Factory implements Factory<UpsellingConfig> {
  private final Provider<Context> contextProvider;

  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  private final Provider<HostApi> hostApiProvider;

  public UpsellingConfig_Factory(Provider<Context> contextProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<HostApi> hostApiProvider) {
    this.contextProvider = contextProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.hostApiProvider = hostApiProvider;
  }

  @Override
  public UpsellingConfig get() {
    // The providers are asked in argument order. Each call makes a new config, but all of them
    // read the same OTT choice and migrated version from the app settings preference file.
    return newInstance(contextProvider.get(), developerPreferencesProvider.get(), hostApiProvider.get());
  }

  public static UpsellingConfig_Factory create(Provider<Context> contextProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<HostApi> hostApiProvider) {
    return new UpsellingConfig_Factory(contextProvider, developerPreferencesProvider, hostApiProvider);
  }

  // Instances built here share that stored state, so a migrateTo() run on one is seen by all the
  // others.
  public static UpsellingConfig newInstance(Context context,
      DeveloperPreferences developerPreferences, HostApi hostApi) {
    return new UpsellingConfig(context, developerPreferences, hostApi);
  }
}
