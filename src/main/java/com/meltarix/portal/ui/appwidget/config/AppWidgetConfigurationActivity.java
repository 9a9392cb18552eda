/*
 * Standard-size widget variant of the setup flow: it builds configurations with the final flag set
 * to false, reports APP_WIDGET_ADDED and redraws the widget through AppWidgetUpdater.
 */
package com.meltarix.portal.ui.appwidget.config;

import android.appwidget.AppWidgetManager;

import androidx.annotation.NonNull;

import com.meltarix.portal.android.mail.tracking.TrackerSection;
import com.meltarix.portal.android.mail.types.FolderType;
import com.meltarix.portal.tracking.MailTrackerSections;
import com.meltarix.portal.ui.appwidget.AppWidgetUpdater;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetConfiguration;

public class AppWidgetConfigurationActivity extends AbstractAppWidgetConfigurationActivity {

    @NonNull
    @Override
    protected AppWidgetConfiguration buildAppWidgetConfiguration(int appWidgetId, int selectedAccount, String selectedFolderId, FolderType folderType) {
        // The final false is the flag that the compact variant sets to true; the other values pass
        // through unchanged.
        return new AppWidgetConfiguration(appWidgetId, selectedAccount, selectedFolderId, folderType, false);
    }

    @Override
    protected TrackerSection getAppWidgetTrackerSectionAdded() {
        return MailTrackerSections.APP_WIDGET_ADDED;
    }

    @Override
    protected void updateAppWidget() {
        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        // appWidgetId is the id the base class read from the intent or from saved state.
        new AppWidgetUpdater().updateWholeWidget(appWidgetManager, appWidgetId);
    }

    @NonNull
    @Override
    public String getScreenName() {
        // Screen name used for this screen, separate from the compact variant's name.
        return "widget_config";
    }
}
