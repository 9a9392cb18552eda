package com.meltarix.portal.ui.appwidget.config.data;

import android.content.Context;

import androidx.annotation.Nullable;

import com.meltarix.portal.injection.ComponentProvider;

import javax.inject.Inject;

/**
 * The widgets' side of their configuration store: the configuration screen saves a widget's
 * account and folder here, the updaters read it, and a removed widget's row is dropped.
 */
public class AppWidgetController {

    @Inject
    AppWidgetDatabase database;

    @Inject
    Context context;

    /** Created directly by the configuration screen, so it fills its members itself. */
    public AppWidgetController() {
        ComponentProvider.getApplicationComponent().inject(this);
    }

    public void saveConfig(AppWidgetConfiguration configuration) {
        database.saveConfig(configuration);
    }

    /** null when the widget was never configured (or its row was removed). */
    @Nullable
    public AppWidgetConfiguration getConfig(int appWidgetId) {
        return database.getConfig(appWidgetId);
    }

    public void deleteConfig(int appWidgetId) {
        database.deleteConfig(appWidgetId);
    }
}
