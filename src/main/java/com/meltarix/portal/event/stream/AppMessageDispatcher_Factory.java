/*
 * Dagger factory for AppMessageDispatcher: each get() fetches the context from its provider and
 * builds a new dispatcher through newInstance, which a caller can also use directly with a context
 * of its own.
 */
package com.meltarix.portal.event.stream;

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
public final class AppMessageDispatcher_Factory implements Factory<AppMessageDispatcher> {
  private final Provider<Context> contextProvider;

  public AppMessageDispatcher_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppMessageDispatcher get() {
    // A new dispatcher per call; whether one is shared depends on the component's scoping.
    return newInstance(contextProvider.get());
  }

  public static AppMessageDispatcher_Factory create(Provider<Context> contextProvider) {
    return new AppMessageDispatcher_Factory(contextProvider);
  }

  public static AppMessageDispatcher newInstance(Context context) {
    return new AppMessageDispatcher(context);
  }
}
