/*
 * Chooses and builds the MailRefresher for a refresh request from the account id, folder and
 * folder type. Unified-inbox and single-folder refreshers may first be held back by a delay. That
 * delay applies only to push-triggered syncs of accounts holding a valid smart inbox permission.
 * Whole-account and outbox refreshers are returned without it. The dependencies held here are
 * passed straight into whichever refresher is built.
 */
package com.meltarix.portal.helper.refresh;

import android.content.Context;
import android.widget.Toast;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;
import com.meltarix.portal.android.mail.types.FolderType;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.featuretoggle.features.NotificationDelayProvider;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxRefresher;
import com.meltarix.portal.ui.smartinbox.PermissionData;
import com.meltarix.portal.ui.smartinbox.PermissionStatus;
import com.meltarix.portal.ui.smartinbox.PermissionType;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import timber.log.Timber;

public class MailRefresherProvider {

    Context context;
    Preferences preferences;
    FolderRepository folderRepository;
    PersistentCommandEnqueuer persistentCommandEnqueuer;
    private final ConnectivityManagerWrapper connectivityManagerWrapper;
    MessageNotificationBuilder messageNotificationBuilder;
    private final VirtualFolderRepository virtualFolderRepository;
    private final OutboxSyncWorker.Enqueuer outboxSyncWorkerEnqueuer;
    private final CrashManager crashManager;
    private final MailFolderTreeRefresher mailFolderTreeRefresher;
    private final NotificationDelayProvider notificationDelayProvider;
    private final SmartInboxPermissionStore smartInboxPermissionStore;
    private final TimeRetriever timeRetriever;

    public MailRefresherProvider(
            Context context,
            Preferences preferences,
            FolderRepository folderRepository,
            PersistentCommandEnqueuer persistentCommandEnqueuer,
            ConnectivityManagerWrapper connectivityManagerWrapper,
            MessageNotificationBuilder messageNotificationBuilder,
            VirtualFolderRepository virtualFolderRepository,
            OutboxSyncWorker.Enqueuer outboxSyncWorkerEnqueuer,
            MailFolderTreeRefresher mailFolderTreeRefresher,
            NotificationDelayProvider notificationDelayProvider,
            SmartInboxPermissionStore smartInboxPermissionStore,
            TimeRetriever timeRetriever, CrashManager crashManager) {
        this.context = context;
        this.preferences = preferences;
        this.folderRepository = folderRepository;
        this.persistentCommandEnqueuer = persistentCommandEnqueuer;
        this.connectivityManagerWrapper = connectivityManagerWrapper;
        this.messageNotificationBuilder = messageNotificationBuilder;
        this.virtualFolderRepository = virtualFolderRepository;
        this.outboxSyncWorkerEnqueuer = outboxSyncWorkerEnqueuer;
        this.mailFolderTreeRefresher = mailFolderTreeRefresher;
        this.notificationDelayProvider = notificationDelayProvider;
        this.smartInboxPermissionStore = smartInboxPermissionStore;
        this.timeRetriever = timeRetriever;
        this.crashManager = crashManager;
    }

    /**
     * Branches are tested in order, so the unified inbox id wins over any folder type, and an
     * outbox type wins over folder validity. A non-null folder is required unless one of the first
     * two branches applies, since it is dereferenced after them. Any other account id, such as 0
     * or -5, falls through to a refresher that does nothing and returns false.
     */
    public MailRefresher getRefresher(long accountId, Folder folder, FolderType folderType, boolean triggeredByPush, boolean withToast) {
        timber.log.Timber.d("getRefresher(accountId %s, folder %s, triggeredByPush %s)", accountId, folder, triggeredByPush);

        // -100 is the account id of the unified inbox
        if (accountId == -100L) {
            delaySyncIfNeeded(triggeredByPush, accountId);
            return new UnifiedInboxRefresher(context, preferences, folderRepository, persistentCommandEnqueuer, connectivityManagerWrapper);
        } else if (folderType instanceof FolderType.ImapFolder.Outbox) {
            return new OutboxRefresher(outboxSyncWorkerEnqueuer, accountId);
        } else if (folder.isInvalidFolder() && accountId > 0) {
            return new AccountRefresher(context, folderRepository, persistentCommandEnqueuer, accountId, triggeredByPush, connectivityManagerWrapper, crashManager);
        } else if (!folder.isInvalidFolder() && accountId > 0) {
            // The delay runs before the refresher is created, so the caller's thread is blocked
            // here, not later during refresh.
            delaySyncIfNeeded(triggeredByPush, accountId);
            return new FolderRefresher(context, folderRepository, virtualFolderRepository, persistentCommandEnqueuer, messageNotificationBuilder, accountId, folder, triggeredByPush, withToast, connectivityManagerWrapper, mailFolderTreeRefresher, timeRetriever, crashManager);
        }
        Timber.e("Could not find a suitable MailRefresher, returning dummy function instead");
        return () -> false;
    }

    /**
     * Sleeps on the calling thread for the delay in milliseconds when three things hold: the
     * request came from push, the configured delay is positive, and the account has a valid smart
     * inbox permission. For example, a delay of 3000 with push and a valid permission blocks for
     * three seconds, while a delay of 0 or a non-push request returns at once. An interruption
     * ends the wait early; it is logged and the caller continues without an exception.
     */
    private void delaySyncIfNeeded(boolean isFromPush, long accountId) {
        try {
            long notificationDelay = notificationDelayProvider.getNotificationDelay();
            if (isFromPush && notificationDelay > 0 && hasSmartInboxPermission(accountId)) {
                Thread.sleep(notificationDelay);
            }
        } catch (InterruptedException e) {
            Timber.d("getRefresher %s", e.getLocalizedMessage());
        }
    }

    private void showDelayToast(long delay) {
        Toast.makeText(context, "new Email with delay " + delay, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns true only if the account exists and its stored SI_SMART_INBOX permission is present,
     * of that type and in VALID state. An unknown account or a missing permission gives false.
     */
    private boolean hasSmartInboxPermission(final long accountId) {
        final Account account = preferences.getAccount(accountId);
        if (account != null) {
            final PermissionData permission = smartInboxPermissionStore.readPermission(account.getUuid(), PermissionType.SI_SMART_INBOX);
            return permission != null
                    && permission.getType() == PermissionType.SI_SMART_INBOX
                    && permission.getState() == PermissionStatus.VALID;
        } else {
            return false;
        }
    }
}
