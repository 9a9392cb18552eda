/*
 * Creates UiVariantsGenerator objects from a FeatureManager, a DayAndNightModeHelper and an
 * AppWidgetDatabase. Each get() resolves the three providers eagerly and passes them to
 * newInstance. IndexPixelParameters_Factory requests a UiVariantsGenerator provider, so this
 * factory can sit beneath it in the object graph.
 */
package com.meltarix.portal.tracking;

import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase;
import com.meltarix.portal.ui.utils.DayAndNightModeHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped: every get() returns a distinct UiVariantsGenerator, and nothing in this factory holds
 * on to one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UiVariantsGenerator_Factory implements Factory<UiVariantsGenerator> {
  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider;

  private final Provider<AppWidgetDatabase> appWidgetDatabaseProvider;

  public UiVariantsGenerator_Factory(Provider<FeatureManager> featureManagerProvider,
      Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider,
      Provider<AppWidgetDatabase> appWidgetDatabaseProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.dayAndNightModeHelperProvider = dayAndNightModeHelperProvider;
    this.appWidgetDatabaseProvider = appWidgetDatabaseProvider;
  }

  @Override
  public UiVariantsGenerator get() {
    // The AppWidgetDatabase provider runs on each call, so whether that database is shared depends
    // on its own binding scope.
    return newInstance(featureManagerProvider.get(), dayAndNightModeHelperProvider.get(), appWidgetDatabaseProvider.get());
  }

  public static UiVariantsGenerator_Factory create(
      Provider<FeatureManager> featureManagerProvider,
      Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider,
      Provider<AppWidgetDatabase> appWidgetDatabaseProvider) {
    return new UiVariantsGenerator_Factory(featureManagerProvider, dayAndNightModeHelperProvider, appWidgetDatabaseProvider);
  }

  // This static wrapper around the constructor accepts values that were obtained outside Dagger.
  public static UiVariantsGenerator newInstance(FeatureManager featureManager,
      DayAndNightModeHelper dayAndNightModeHelper, AppWidgetDatabase appWidgetDatabase) {
    return new UiVariantsGenerator(featureManager, dayAndNightModeHelper, appWidgetDatabase);
  }
}
