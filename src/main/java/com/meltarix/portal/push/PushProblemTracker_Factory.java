/*
 * Dagger factory for PushProblemTracker: get() takes a Context from the provider and constructs a
 * tracker over its shared-preferences file.
 */
package com.meltarix.portal.push;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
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
public final class PushProblemTracker_Factory implements Factory<PushProblemTracker> {
  private final Provider<Context> contextProvider;

  public PushProblemTracker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PushProblemTracker get() {
    return newInstance(contextProvider.get());
  }

  public static PushProblemTracker_Factory create(Provider<Context> contextProvider) {
    return new PushProblemTracker_Factory(contextProvider);
  }

  public static PushProblemTracker newInstance(Context context) {
    return new PushProblemTracker(context);
  }
}
