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
public final class CompactAppWidgetProvider_MembersInjector implements MembersInjector<CompactAppWidgetProvider> {
  private final Provider<CompactAppWidgetUpdater> appWidgetUpdaterProvider;

  public CompactAppWidgetProvider_MembersInjector(
      Provider<CompactAppWidgetUpdater> appWidgetUpdaterProvider) {
    this.appWidgetUpdaterProvider = appWidgetUpdaterProvider;
  }

  public static MembersInjector<CompactAppWidgetProvider> create(
      Provider<CompactAppWidgetUpdater> appWidgetUpdaterProvider) {
    return new CompactAppWidgetProvider_MembersInjector(appWidgetUpdaterProvider);
  }

  @Override
  public void injectMembers(CompactAppWidgetProvider instance) {
    injectAppWidgetUpdater(instance, appWidgetUpdaterProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.appwidget.CompactAppWidgetProvider.appWidgetUpdater")
  public static void injectAppWidgetUpdater(CompactAppWidgetProvider instance,
      CompactAppWidgetUpdater appWidgetUpdater) {
    instance.appWidgetUpdater = appWidgetUpdater;
  }
}
