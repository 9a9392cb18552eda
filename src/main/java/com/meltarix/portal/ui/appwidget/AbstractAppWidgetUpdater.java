package com.meltarix.portal.ui.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.tracking.TrackerSection;
import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.ui.HostActivity;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetConfiguration;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController;
import com.meltarix.portal.ui.maillist.MailComposeStarter;

import de.web.mobile.android.mail.R;

import javax.inject.Inject;

/**
 * Draws a home-screen mail widget from its stored configuration: the folder's name and unread
 * count, a tap opens the folder in the app, the compose button starts a new mail. A widget without
 * configuration (or whose folder is gone) asks to be set up again. Removed widgets lose their
 * configuration.
 */
public abstract class AbstractAppWidgetUpdater {

    /** The combined "all accounts" entry of the configuration screen. */
    static final int ALL_ACCOUNTS_ID = -100;

    @Inject
    Context context;

    @Inject
    AppWidgetController appWidgetController;

    @Inject
    Tracker trackerHelper;

    @Inject
    Preferences preferences;

    @Inject
    MailComposeStarter mailComposeStarter;

    public void updateWholeWidget(AppWidgetManager appWidgetManager, int appWidgetId) {
        final AppWidgetConfiguration configuration = appWidgetController.getConfig(appWidgetId);
        final MailFolder folder = configuration == null ? null : getFolder(configuration);
        final RemoteViews views;
        if (configuration == null || (folder == null && configuration.getAccountId() != ALL_ACCOUNTS_ID)) {
            views = buildNotConfiguredViews();
        } else {
            views = buildViews(appWidgetId, configuration, folder);
        }
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    public void updateWidgets(AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            updateWholeWidget(appWidgetManager, appWidgetId);
        }
    }

    /** Tracks the removal per widget with the account it showed, then drops its configuration. */
    public void onWidgetsDeleted(int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            final AppWidgetConfiguration configuration = appWidgetController.getConfig(appWidgetId);
            if (configuration != null) {
                trackerHelper.callTracker(configuration.getAccountId(), getRemovedTrackerSection());
            }
            appWidgetController.deleteConfig(appWidgetId);
        }
    }

    /** The folder the widget shows; null for the "all accounts" entry or a folder that is gone. */
    @Nullable
    protected abstract MailFolder getFolder(@NonNull AppWidgetConfiguration configuration);

    @NonNull
    protected abstract RemoteViews buildViews(int appWidgetId, @NonNull AppWidgetConfiguration configuration,
            @Nullable MailFolder folder);

    @NonNull
    protected abstract RemoteViews buildNotConfiguredViews();

    @NonNull
    protected abstract TrackerSection getRemovedTrackerSection();

    /** Opens the folder (the unified inbox for the "all accounts" entry) in a new task. */
    protected PendingIntent getOpenFolderIntent(int appWidgetId, @NonNull AppWidgetConfiguration configuration,
            @Nullable MailFolder folder) {
        final Intent intent = new Intent(context, HostActivity.class);
        intent.putExtra("MailListFragment.AccountId", (long) configuration.getAccountId());
        intent.putExtra("MailListFragment.Folder",
                folder == null ? Folder.UnifiedInbox : new Folder.ImapFolder(folder.getId()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return PendingIntent.getActivity(context, appWidgetId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Starts a new mail from the widget's account (the default account for "all accounts"). */
    protected PendingIntent getComposeIntent(int appWidgetId, @NonNull AppWidgetConfiguration configuration) {
        long accountId = configuration.getAccountId();
        if (accountId == ALL_ACCOUNTS_ID && preferences.getDefaultAccount() != null) {
            accountId = preferences.getDefaultAccount().getId();
        }
        final Intent intent = mailComposeStarter.getComposeIntent(context, accountId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return PendingIntent.getActivity(context, -appWidgetId - 1, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Asks to add the widget again, which runs the configuration screen. */
    protected RemoteViews buildNotConfiguredViews(int layoutId) {
        final RemoteViews views = new RemoteViews(context.getPackageName(), layoutId);
        views.setTextViewText(R.id.app_widget_title, context.getString(R.string.app_widget_not_configured));
        views.setTextViewText(R.id.app_widget_unread_count, "");
        return views;
    }
}
