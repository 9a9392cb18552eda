/*
 * Builds DayAndNightModeHelper objects for Dagger from a Context provider. The provider is stored
 * unresolved at construction. Each get() asks it for a Context and passes that to newInstance,
 * which calls the helper's constructor, so every get() returns a new helper.
 */
package com.meltarix.portal.ui.utils;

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
public final class DayAndNightModeHelper_Factory implements Factory<DayAndNightModeHelper> {
  // Kept unresolved so the Context is looked up only when a helper is actually built.
  private final Provider<Context> contextProvider;

  public DayAndNightModeHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DayAndNightModeHelper get() {
    return newInstance(contextProvider.get());
  }

  public static DayAndNightModeHelper_Factory create(Provider<Context> contextProvider) {
    return new DayAndNightModeHelper_Factory(contextProvider);
  }

  public static DayAndNightModeHelper newInstance(Context context) {
    return new DayAndNightModeHelper(context);
  }
}
