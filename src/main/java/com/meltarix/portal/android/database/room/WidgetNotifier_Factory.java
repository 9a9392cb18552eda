/*
 * Builds WidgetNotifier instances for the dependency graph. get asks the held provider for a
 * Context on each call and passes it to newInstance, so every get returns a new notifier. create
 * and the constructor only wrap the provider, while newInstance lets callers supply a Context
 * directly.
 */
package com.meltarix.portal.android.database.room;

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
public final class WidgetNotifier_Factory implements Factory<WidgetNotifier> {
  private final Provider<Context> contextProvider;

  public WidgetNotifier_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WidgetNotifier get() {
    return newInstance(contextProvider.get());
  }

  public static WidgetNotifier_Factory create(Provider<Context> contextProvider) {
    return new WidgetNotifier_Factory(contextProvider);
  }

  public static WidgetNotifier newInstance(Context context) {
    return new WidgetNotifier(context);
  }
}
