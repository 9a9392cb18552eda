package com.meltarix.portal.ui.appwidget;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.RemoteViewsService;

/**
 * Serves the mail list of a regular-size widget: the newest mails of its folder (of the inboxes
 * of all accounts for the "all accounts" entry).
 */
public class AppWidgetRemoteViewsService extends RemoteViewsService {

    static final String EXTRA_ACCOUNT_ID = "AppWidgetRemoteViewsService.accountId";
    static final String EXTRA_FOLDER_ID = "AppWidgetRemoteViewsService.folderId";

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new FolderMailsViewFactory(getApplicationContext(),
                intent.getLongExtra(EXTRA_ACCOUNT_ID, AbstractAppWidgetUpdater.ALL_ACCOUNTS_ID),
                intent.getLongExtra(EXTRA_FOLDER_ID, -1L));
    }

    static final class FolderMailsViewFactory extends AbstractRemoteViewFactory {

        private final long accountId;
        private final long folderId;

        FolderMailsViewFactory(Context context, long accountId, long folderId) {
            super(context);
            this.accountId = accountId;
            this.folderId = folderId;
        }

        @Override
        protected Cursor loadMails() {
            if (folderId < 0) {
                return mailProviderClient.getInboxMailsWithoutAds();
            }
            return mailProviderClient.getMailsForFolder(folderId, accountId);
        }
    }
}
