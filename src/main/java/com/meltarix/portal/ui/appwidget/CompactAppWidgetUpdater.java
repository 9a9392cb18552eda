package com.meltarix.portal.ui.appwidget;

import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltarix.portal.android.mail.tracking.TrackerSection;
import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.tracking.MailTrackerSections;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetConfiguration;

import de.web.mobile.android.mail.R;

import javax.inject.Inject;

/**
 * The compact widget: the folder's unread count under its name and the compose button, without
 * the mail list.
 */
public class CompactAppWidgetUpdater extends AbstractAppWidgetUpdater {

    @Inject
    FolderRepository folderRepository;

    /** Created directly by the configuration screen, so it fills its members itself. */
    public CompactAppWidgetUpdater() {
        ComponentProvider.getApplicationComponent().inject(this);
    }

    @Nullable
    @Override
    protected MailFolder getFolder(@NonNull AppWidgetConfiguration configuration) {
        if (configuration.getAccountId() == ALL_ACCOUNTS_ID) {
            return null;
        }
        return folderRepository.getMailFolderForWidget(configuration.getAccountId(),
                configuration.getRemoteFolderUid(), configuration.getFolderType());
    }

    @NonNull
    @Override
    protected RemoteViews buildViews(int appWidgetId, @NonNull AppWidgetConfiguration configuration,
            @Nullable MailFolder folder) {
        final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.app_widget_compact);
        views.setTextViewText(R.id.app_widget_title,
                folder == null ? context.getString(R.string.app_widget_all_accounts) : folder.getName());
        views.setTextViewText(R.id.app_widget_unread_count,
                folder == null ? "" : String.valueOf(folder.getUnreadCount()));
        views.setOnClickPendingIntent(R.id.app_widget_title, getOpenFolderIntent(appWidgetId, configuration, folder));
        views.setOnClickPendingIntent(R.id.app_widget_compose, getComposeIntent(appWidgetId, configuration));
        return views;
    }

    @NonNull
    @Override
    protected RemoteViews buildNotConfiguredViews() {
        return buildNotConfiguredViews(R.layout.app_widget_compact);
    }

    @NonNull
    @Override
    protected TrackerSection getRemovedTrackerSection() {
        return MailTrackerSections.APP_WIDGET_COMPACT_REMOVED;
    }
}
