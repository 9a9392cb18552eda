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
public final class AppWidgetModule_ProvideComapctAppWidgetUpdaterFactory implements Factory<CompactAppWidgetUpdater> {
  private final AppWidgetModule module;

  public AppWidgetModule_ProvideComapctAppWidgetUpdaterFactory(AppWidgetModule module) {
    this.module = module;
  }

  @Override
  public CompactAppWidgetUpdater get() {
    return provideComapctAppWidgetUpdater(module);
  }

  public static AppWidgetModule_ProvideComapctAppWidgetUpdaterFactory create(
      AppWidgetModule module) {
    return new AppWidgetModule_ProvideComapctAppWidgetUpdaterFactory(module);
  }

  public static CompactAppWidgetUpdater provideComapctAppWidgetUpdater(AppWidgetModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideComapctAppWidgetUpdater());
  }
}
