package com.meltarix.portal.ui.appwidget;

import android.content.Intent;
import android.net.Uri;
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
 * The regular-size widget: folder name, unread count, compose button and the folder's newest
 * mails, listed by {@link AppWidgetRemoteViewsService}.
 */
public class AppWidgetUpdater extends AbstractAppWidgetUpdater {

    @Inject
    FolderRepository folderRepository;

    /** Created directly by the configuration screen, so it fills its members itself. */
    public AppWidgetUpdater() {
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
        final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.app_widget);
        views.setTextViewText(R.id.app_widget_title,
                folder == null ? context.getString(R.string.app_widget_all_accounts) : folder.getName());
        views.setTextViewText(R.id.app_widget_unread_count,
                folder == null || folder.getUnreadCount() == 0 ? "" : String.valueOf(folder.getUnreadCount()));
        views.setOnClickPendingIntent(R.id.app_widget_title, getOpenFolderIntent(appWidgetId, configuration, folder));
        views.setOnClickPendingIntent(R.id.app_widget_compose, getComposeIntent(appWidgetId, configuration));

        // The data URI keeps the list intents of different widgets apart.
        final Intent listIntent = new Intent(context, AppWidgetRemoteViewsService.class);
        listIntent.putExtra(AppWidgetRemoteViewsService.EXTRA_ACCOUNT_ID, (long) configuration.getAccountId());
        listIntent.putExtra(AppWidgetRemoteViewsService.EXTRA_FOLDER_ID, folder == null ? -1L : folder.getId());
        listIntent.setData(Uri.parse(listIntent.toUri(Intent.URI_INTENT_SCHEME)));
        views.setRemoteAdapter(R.id.app_widget_list, listIntent);
        views.setEmptyView(R.id.app_widget_list, R.id.app_widget_empty);
        views.setPendingIntentTemplate(R.id.app_widget_list, getOpenFolderIntent(appWidgetId, configuration, folder));
        return views;
    }

    @NonNull
    @Override
    protected RemoteViews buildNotConfiguredViews() {
        return buildNotConfiguredViews(R.layout.app_widget);
    }

    @NonNull
    @Override
    protected TrackerSection getRemovedTrackerSection() {
        return MailTrackerSections.APP_WIDGET_REMOVED;
    }
}
