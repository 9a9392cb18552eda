package com.meltarix.portal.notifications;

import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.mail.account.data.NotificationSettings;

import de.web.mobile.android.mail.R;

import javax.inject.Inject;

/**
 * The common part of the mail notifications of an account: its channel, icon, colour and count.
 */
public class BaseNotificationBuilder {

    /**
     * Notification ids of one account lie in a block of this size, so ids of different accounts do not meet.
     */
    private static final int IDS_PER_ACCOUNT = 1_000_000;

    @Inject
    public BaseNotificationBuilder() {
    }

    /**
     * The id of the notification for mail {@code mailId} of {@code account}; the same mail gives the same id.
     */
    public int generateNotificationId(final Account account, final int mailId) {
        return account.getAccountNumber() * IDS_PER_ACCOUNT + Math.floorMod(mailId, IDS_PER_ACCOUNT);
    }

    /**
     * Whether {@code notificationId} was generated for {@code account}.
     */
    public boolean isOfAccount(final Account account, final int notificationId) {
        return Math.floorDiv(notificationId, IDS_PER_ACCOUNT) == account.getAccountNumber();
    }

    /**
     * A builder on the account's notification channel showing {@code number} new mails. With
     * {@code alertOnce} an update of a shown notification makes no new sound.
     */
    public NotificationCompat.Builder buildBaseNotification(final Context context, final Account account,
                                                            final int number, final boolean alertOnce) {
        final String channelId = NotificationSettings.init(account.getUuid()).getChannelId();
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notification_single)
                .setColor(ContextCompat.getColor(context, R.color.notification_color))
                .setCategory(NotificationCompat.CATEGORY_EMAIL)
                .setNumber(number)
                .setOnlyAlertOnce(alertOnce);
    }
}
