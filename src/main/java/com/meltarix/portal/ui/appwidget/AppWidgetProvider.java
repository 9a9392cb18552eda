package com.meltarix.portal.ui.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import com.meltarix.portal.injection.ComponentProvider;

import javax.inject.Inject;

/**
 * Receives the system's events of the regular-size widgets: redraws them on update and drops the
 * configuration of removed ones.
 */
public class AppWidgetProvider extends android.appwidget.AppWidgetProvider {

    @Inject
    AppWidgetUpdater appWidgetUpdater;

    @Override
    public void onReceive(Context context, Intent intent) {
        ComponentProvider.getApplicationComponent().inject(this);
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        appWidgetUpdater.updateWidgets(appWidgetManager, appWidgetIds);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        appWidgetUpdater.onWidgetsDeleted(appWidgetIds);
    }
}
