/*
 * Builds DeveloperPreferences from a Context provider. get() fetches a Context and constructs a
 * new instance on each call, create() wraps the provider, and newInstance() takes the Context
 * directly.
 */
package com.meltarix.portal.android.onlinestorage.developer;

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
public final class DeveloperPreferences_Factory implements Factory<DeveloperPreferences> {
  private final Provider<Context> contextProvider;

  public DeveloperPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeveloperPreferences get() {
    // New instances all open the same named SharedPreferences, so the draft switch reads the same
    // stored value whichever instance is used.
    return newInstance(contextProvider.get());
  }

  public static DeveloperPreferences_Factory create(Provider<Context> contextProvider) {
    return new DeveloperPreferences_Factory(contextProvider);
  }

  public static DeveloperPreferences newInstance(Context context) {
    return new DeveloperPreferences(context);
  }
}
