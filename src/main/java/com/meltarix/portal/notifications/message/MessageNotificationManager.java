package com.meltarix.portal.notifications.message;

import android.content.Context;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.orm.ExtendedMail;
import com.meltarix.portal.database.orm.NotificationMail;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.notifications.BaseNotificationBuilder;
import com.meltarix.portal.notifications.launcher.LauncherBadge;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Posts the notifications of an account's new mails (one per mail and a summary for the group) and removes
 * them again when the mails are read, deleted or opened.
 */
public class MessageNotificationManager {

    /**
     * The summary of an account has this id under the mail tag; single mails use ids from
     * {@link BaseNotificationBuilder#generateNotificationId}.
     */
    private static final int SUMMARY_MAIL_ID = -1;
    /**
     * At most this many single-mail notifications are posted per run; the summary counts all.
     */
    private static final int MAX_SINGLE_NOTIFICATIONS = 5;

    private final MailProviderClient mailProviderClient;
    private final MailRepository mailRepository;
    private final Preferences preferences;
    private final LauncherBadge launcherBadge;
    private final BaseNotificationBuilder baseNotificationBuilder;
    private final Context context;
    private final MessageNotificationBuilder messageNotificationBuilder;

    @Inject
    public MessageNotificationManager(final MailProviderClient mailProviderClient,
                                      final MailRepository mailRepository,
                                      final Preferences preferences,
                                      final LauncherBadge launcherBadge,
                                      final BaseNotificationBuilder baseNotificationBuilder,
                                      final Context context,
                                      final MessageNotificationBuilder messageNotificationBuilder) {
        this.mailProviderClient = mailProviderClient;
        this.mailRepository = mailRepository;
        this.preferences = preferences;
        this.launcherBadge = launcherBadge;
        this.baseNotificationBuilder = baseNotificationBuilder;
        this.context = context;
        this.messageNotificationBuilder = messageNotificationBuilder;
    }

    /**
     * Notifies the unread mails of the account's synced folders that arrived after the last notified one,
     * newest first, and remembers the newest as notified. Nothing new: nothing posted.
     */
    public synchronized void showNewMailNotifications(final Account account) {
        final List<ExtendedMail> newMails = mailProviderClient.getListOfNewMailsInSyncedFolderNotNotifiedYet(
                account.getId(), account.getLastNotifiedInternalDate());
        if (newMails.isEmpty()) {
            return;
        }
        for (int i = 0; i < Math.min(MAX_SINGLE_NOTIFICATIONS, newMails.size()); i++) {
            messageNotificationBuilder.generateBigTextNotification(account, null, newMails.get(i));
        }
        for (ExtendedMail mail : newMails) {
            mailProviderClient.markMailAsNotified(mail.getId());
        }
        account.setLastNotifiedInternalDate(newMails.get(0).getInternalDate());
        // stored on the account as it is now: the caller's copy was read before its sync, and what was saved
        // meanwhile (the smart categories' roll-out, the user's choices) stays
        final Account stored = preferences.getAccount(account.getUuid());
        if (stored != null) {
            stored.setLastNotifiedInternalDate(account.getLastNotifiedInternalDate());
            stored.save(preferences);
        }
        showSummary(account);
        launcherBadge.updateBadgeCount();
    }

    /**
     * The summary lists every unread new mail since the user last opened the account.
     */
    private void showSummary(final Account account) {
        final List<NotificationMail> lines = new ArrayList<>();
        for (ExtendedMail mail : mailProviderClient.getListOfNewMailsInSyncedFolder(account, account.getLastTimeUserEnteredAccount())) {
            lines.add(new NotificationMail(mail.getId(), mail.getFrom(), mail.getSubject()));
        }
        if (lines.isEmpty()) {
            return;
        }
        final NotificationCompat.Builder builder =
                baseNotificationBuilder.buildBaseNotification(context, account, lines.size(), true);
        NotificationManagerCompat.from(context).notify(MessageNotificationBuilder.NOTIFICATION_TAG,
                baseNotificationBuilder.generateNotificationId(account, SUMMARY_MAIL_ID),
                messageNotificationBuilder.createInboxNotification(context, account, lines, builder));
    }

    /**
     * Removes the mail's notification; the summary goes too when it was the account's last one.
     */
    public void cancelNotification(final Account account, final long mailId) {
        final NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.cancel(MessageNotificationBuilder.NOTIFICATION_TAG,
                baseNotificationBuilder.generateNotificationId(account, (int) mailId));
        final int summaryId = baseNotificationBuilder.generateNotificationId(account, SUMMARY_MAIL_ID);
        boolean othersLeft = false;
        for (StatusBarNotification shown : notificationManager.getActiveNotifications()) {
            if (MessageNotificationBuilder.NOTIFICATION_TAG.equals(shown.getTag()) && shown.getId() != summaryId
                    && isOfAccount(account, shown.getId())) {
                othersLeft = true;
                break;
            }
        }
        if (!othersLeft) {
            notificationManager.cancel(MessageNotificationBuilder.NOTIFICATION_TAG, summaryId);
        }
        launcherBadge.updateBadgeCount();
    }

    /**
     * Removes every mail notification of the account, e.g. when the user opens its mail list.
     */
    public void cancelAllNotifications(final Account account) {
        final NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        for (StatusBarNotification shown : notificationManager.getActiveNotifications()) {
            if (MessageNotificationBuilder.NOTIFICATION_TAG.equals(shown.getTag()) && isOfAccount(account, shown.getId())) {
                notificationManager.cancel(shown.getTag(), shown.getId());
            }
        }
    }

    private boolean isOfAccount(final Account account, final int notificationId) {
        return baseNotificationBuilder.isOfAccount(account, notificationId);
    }
}
