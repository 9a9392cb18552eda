package com.meltarix.portal.ui.appwidget;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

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
public final class AppWidgetProvider_MembersInjector implements MembersInjector<AppWidgetProvider> {
  private final Provider<AppWidgetUpdater> appWidgetUpdaterProvider;

  public AppWidgetProvider_MembersInjector(Provider<AppWidgetUpdater> appWidgetUpdaterProvider) {
    this.appWidgetUpdaterProvider = appWidgetUpdaterProvider;
  }

  public static MembersInjector<AppWidgetProvider> create(
      Provider<AppWidgetUpdater> appWidgetUpdaterProvider) {
    return new AppWidgetProvider_MembersInjector(appWidgetUpdaterProvider);
  }

  @Override
  public void injectMembers(AppWidgetProvider instance) {
    injectAppWidgetUpdater(instance, appWidgetUpdaterProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.appwidget.AppWidgetProvider.appWidgetUpdater")
  public static void injectAppWidgetUpdater(AppWidgetProvider instance,
      AppWidgetUpdater appWidgetUpdater) {
    instance.appWidgetUpdater = appWidgetUpdater;
  }
}
