/*
 * Refreshes the unified inbox by queueing one command per available account. Each command lists
 * that account's folders and refreshes only its inbox and unknown-type folders. Without a
 * connection it clears the unified inbox refreshing flag and shows a toast on the main thread
 * instead. refresh returns true only when at least one account had its command queued.
 */
package com.meltarix.portal.helper.refresh;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.types.FolderType;
import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.service.PersistentCommandEnqueuer;

import de.web.mobile.android.mail.R;

import java.util.ArrayList;
import java.util.List;

public class UnifiedInboxRefresher implements MailRefresher {

    private final Preferences preferences;
    private final PersistentCommandEnqueuer persistentCommandEnqueuer;
    private final ConnectivityManagerWrapper connectivityManagerWrapper;
    private final Context context;
    private final FolderRepository folderRepository;

    public UnifiedInboxRefresher(Context context, Preferences preferences, FolderRepository folderRepository,
                                 PersistentCommandEnqueuer persistentCommandEnqueuer,
                                 ConnectivityManagerWrapper connectivityManagerWrapper) {
        this.context = context.getApplicationContext();
        this.folderRepository = folderRepository;
        this.preferences = preferences;
        this.persistentCommandEnqueuer = persistentCommandEnqueuer;
        this.connectivityManagerWrapper = connectivityManagerWrapper;
    }

    @Override
    public boolean refresh() {
        if (hasNetworkConnection()) {
            return triggerRefreshOfAllAccounts();
        } else {
            handleNoConnection();
        }
        return false;
    }

    /**
     * Each account gets its own list and command even when none of its folders matched. So an
     * account with no inbox or unknown-type folder still has its folder list fetched, with an
     * empty refresh list. Returns false only when there are no available accounts.
     */
    boolean triggerRefreshOfAllAccounts() {
        boolean checkedForNewMessages = false;
        for (Account account : preferences.getAvailableAccounts()) {
            ArrayList<Folder.ImapFolder> remoteFolders = new ArrayList<>();
            List<MailFolder> mailFolders = folderRepository.getAllFoldersSortedBySortingPath(account.getUuid(), true);

            for (MailFolder mailFolder : mailFolders) {
                FolderType folderType = mailFolder.getType();
                // Unknown-type folders are kept alongside inboxes, so folders whose type is not
                // recognized are refreshed too.
                if (folderType instanceof FolderType.ImapFolder.Inbox ||
                        folderType instanceof FolderType.ImapFolder.Unknown) {
                    remoteFolders.add(mailFolder.toImapFolder());
                }
            }
            persistentCommandEnqueuer.listFoldersAndRefresh(account.getId(), true, remoteFolders);
            checkedForNewMessages = true;
        }
        return checkedForNewMessages;
    }

    private void handleNoConnection() {
        // Cleared first so the refreshing state recorded in the repository does not stay true when
        // no refresh is queued.
        folderRepository.updateUnifiedInboxRefreshing(false);

        if (context != null) {
            // Posted to the main looper because a Toast needs a looper thread, while refresh may
            // be called from a background thread.
            new Handler(Looper.getMainLooper()).post(() ->
                    Toast.makeText(context, context.getString(R.string.toast_no_connection), Toast.LENGTH_SHORT).show());
        }
    }

    boolean hasNetworkConnection() {
        return connectivityManagerWrapper.isConnectedToInternet();
    }
}
