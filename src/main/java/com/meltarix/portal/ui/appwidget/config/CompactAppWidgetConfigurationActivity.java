/*
 * Compact widget variant of the setup flow: it builds configurations with the final flag set to
 * true, reports APP_WIDGET_COMPACT_ADDED and redraws the widget through CompactAppWidgetUpdater.
 */
package com.meltarix.portal.ui.appwidget.config;

import android.appwidget.AppWidgetManager;

import androidx.annotation.NonNull;

import com.meltarix.portal.android.mail.tracking.TrackerSection;
import com.meltarix.portal.android.mail.types.FolderType;
import com.meltarix.portal.tracking.MailTrackerSections;
import com.meltarix.portal.ui.appwidget.CompactAppWidgetUpdater;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetConfiguration;

public class CompactAppWidgetConfigurationActivity extends AbstractAppWidgetConfigurationActivity {

    @NonNull
    @Override
    protected AppWidgetConfiguration buildAppWidgetConfiguration(int appWidgetId, int selectedAccount, String selectedFolderId, FolderType folderType) {
        // The final true is the only value that differs from the standard variant's configuration.
        return new AppWidgetConfiguration(appWidgetId, selectedAccount, selectedFolderId, folderType, true);
    }

    @Override
    protected TrackerSection getAppWidgetTrackerSectionAdded() {
        return MailTrackerSections.APP_WIDGET_COMPACT_ADDED;
    }

    @Override
    protected void updateAppWidget() {
        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        // The updater gets the widget id held by the base class, which was read from the intent or
        // from saved state.
        new CompactAppWidgetUpdater().updateWholeWidget(appWidgetManager, appWidgetId);
    }

    @NonNull
    @Override
    public String getScreenName() {
        // Screen name kept distinct from the standard variant's so the two setup screens can be
        // told apart.
        return "compact_widget_config";
    }
}
