/*
 * Produces the CompactAppWidgetUpdater for the smaller widget through
 * AppWidgetModule.provideCompactAppWidgetUpdater, a no-argument constructor call. The singleton
 * scope is metadata only. Every get() here reaches the module again and yields a fresh updater.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.ui.appwidget.CompactAppWidgetUpdater;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class AppWidgetModule_ProvideCompactAppWidgetUpdaterFactory implements Factory<CompactAppWidgetUpdater> {
  private final AppWidgetModule module;

  public AppWidgetModule_ProvideCompactAppWidgetUpdaterFactory(AppWidgetModule module) {
    this.module = module;
  }

  @Override
  public CompactAppWidgetUpdater get() {
    return provideCompactAppWidgetUpdater(module);
  }

  // Needs nothing but the module, since the compact updater has no constructor dependencies.
  public static AppWidgetModule_ProvideCompactAppWidgetUpdaterFactory create(
      AppWidgetModule module) {
    return new AppWidgetModule_ProvideCompactAppWidgetUpdaterFactory(module);
  }

  // Rejects a null return from the module with a NullPointerException before it enters the graph.
  public static CompactAppWidgetUpdater provideCompactAppWidgetUpdater(AppWidgetModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCompactAppWidgetUpdater());
  }
}
