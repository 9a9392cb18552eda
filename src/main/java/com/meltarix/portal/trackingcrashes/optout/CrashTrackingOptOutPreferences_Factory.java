/*
 * Builds CrashTrackingOptOutPreferences for the dependency graph from a context provider. The
 * empty ScopeMetadata marks the type as unscoped, so each get() returns a new object. Every object
 * still reads the same named SharedPreferences on each access, so all of them see the same stored
 * choice.
 */
package com.meltarix.portal.trackingcrashes.optout;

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
public final class CrashTrackingOptOutPreferences_Factory implements Factory<CrashTrackingOptOutPreferences> {
  private final Provider<Context> contextProvider;

  public CrashTrackingOptOutPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CrashTrackingOptOutPreferences get() {
    // The context is fetched when an object is built, not when the factory is created.
    return newInstance(contextProvider.get());
  }

  public static CrashTrackingOptOutPreferences_Factory create(Provider<Context> contextProvider) {
    return new CrashTrackingOptOutPreferences_Factory(contextProvider);
  }

  // Builds from a context the caller already has, without the provider.
  public static CrashTrackingOptOutPreferences newInstance(Context context) {
    return new CrashTrackingOptOutPreferences(context);
  }
}
