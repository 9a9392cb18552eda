/*
 * Refreshes every sync-enabled folder of one account. With a connection it hands all those folders
 * to a single listFoldersAndRefresh command. When offline and triggered by push, it instead
 * persists one refreshFolder command per folder and schedules RetryOperationsWorker so the work
 * can run later. When offline otherwise it only shows a toast on the main thread. refresh returns
 * true only when an online refresh was queued for at least one folder.
 */
package com.meltarix.portal.helper.refresh;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.meltarix.portal.android.mail.mailsync.sync.MailSyncAccount;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.commands.mail.rest.FolderNotFoundResponseHelper;
import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.worker.RetryOperationsWorker;

import de.web.mobile.android.mail.R;

import java.util.ArrayList;

import timber.log.Timber;

public class AccountRefresher implements MailRefresher {

    private final long accountId;
    private final boolean triggeredByPush;
    private final PersistentCommandEnqueuer persistentCommandEnqueuer;
    private final ConnectivityManagerWrapper connectivityManagerWrapper;
    private final Context context;
    private final FolderRepository folderRepository;
    private final CrashManager crashManager;

    public AccountRefresher(
            Context context,
            FolderRepository folderRepository,
            PersistentCommandEnqueuer persistentCommandEnqueuer,
            long accountId,
            boolean triggeredByPush,
            ConnectivityManagerWrapper connectivityManagerWrapper,
            CrashManager crashManager) {
        // Keeps the application context, so a refresher that outlives a screen does not hold on to
        // it; it is used for the toast and the retry worker.
        this.context = context.getApplicationContext();
        this.folderRepository = folderRepository;
        this.accountId = accountId;
        this.triggeredByPush = triggeredByPush;
        this.persistentCommandEnqueuer = persistentCommandEnqueuer;
        this.connectivityManagerWrapper = connectivityManagerWrapper;
        this.crashManager = crashManager;
    }

    @Override
    public boolean refresh() {
        // Push-triggered refreshes are kept while offline rather than dropped. Connectivity is
        // queried again below, so for a non-push request a connection that appears between the two
        // checks takes the online path.
        if (!hasNetworkConnection() && triggeredByPush) {
            Timber.d("No network, but triggered by push; queue refresh for later and trigger RetryOperationsJob");
            for (MailFolder mailFolder : folderRepository.getSyncEnabledFolderList(accountId)) {
                // Each folder is checked against an account built from accountId and the folder's
                // own UUID before its command is persisted.
                FolderNotFoundResponseHelper.verifyFolderMatchesAccount(crashManager, new MailSyncAccount(accountId, mailFolder.getAccountUuid()), mailFolder, false);
                persistentCommandEnqueuer.refreshFolder(mailFolder.getAccountId(), mailFolder.toImapFolder());
            }
            scheduleRetry();
            // Returns false even though commands were queued, because no refresh ran now.
            return false;
        }

        if (hasNetworkConnection()) {
            return refreshSyncedFolders();
        } else {
            handleNoConnection();
        }
        return false;
    }

    private boolean refreshSyncedFolders() {
        ArrayList<Folder.ImapFolder> folders = new ArrayList<>();
        boolean hasSyncEnabledFolders = false;
        for (MailFolder mailFolder : folderRepository.getSyncEnabledFolderList(accountId)) {
            folders.add(mailFolder.toImapFolder());
            hasSyncEnabledFolders = true;
        }
        // Enqueued even when the list is empty, so the folder listing still runs. The return value
        // reports whether any folder was included: two sync-enabled folders give true, none gives
        // false.
        persistentCommandEnqueuer.listFoldersAndRefresh(accountId, true, folders);
        return hasSyncEnabledFolders;
    }

    void scheduleRetry() {
        new RetryOperationsWorker.Enqueuer(context).enqueue();
    }

    boolean hasNetworkConnection() {
        return connectivityManagerWrapper.isConnectedToInternet();
    }

    private void handleNoConnection() {
        // A Toast needs a looper thread, so it is posted to the main looper; this lets refresh be
        // called from a background thread.
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(context, context.getString(R.string.toast_no_connection), Toast.LENGTH_SHORT).show());
    }
}
