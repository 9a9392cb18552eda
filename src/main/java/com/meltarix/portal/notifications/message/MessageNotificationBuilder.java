/*
 * Builds Android notifications for new mail on one account and posts some of them: a per-mail
 * expanded notification with reply, mark-read and delete actions, a stacked summary listing
 * several mails, and a standalone notice built from the doze string resources. All three get the
 * same group key per account, so the system stacks them under one summary. The per-mail and
 * summary notifications are private, with a public version that hides sender and subject on the
 * lock screen. generateBigTextNotification and showDozeNotification post their result, while
 * createInboxNotification only returns the summary for the caller to post. getFolderToOpen writes
 * into a map that the unified-inbox tap intent later reads, so that intent's extras depend on
 * which mails were handled before on the same instance.
 */
package com.meltarix.portal.notifications.message;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.text.util.Rfc822Token;
import android.text.util.Rfc822Tokenizer;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity;
import com.meltarix.portal.android.lib.util.Optional;
import com.meltarix.portal.android.mail.commons.util.OpenedFrom;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.trusteddialog.TrustedConfiguration;
import com.meltarix.portal.android.mail.trusteddialog.TrustedConfigurationKt;
import com.meltarix.portal.android.mail.types.FolderType;
import com.meltarix.portal.database.orm.ExtendedMail;
import com.meltarix.portal.database.orm.NotificationMail;
import com.meltarix.portal.featuretoggle.FeatureEnum;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.mailview.ui.MailViewActivity;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.notifications.BaseNotificationBuilder;
import com.meltarix.portal.service.MessageNotificationIntentHandlingService;
import com.meltarix.portal.ui.HostActivity;
import com.meltarix.portal.ui.maillist.MailComposeStarter;

import dagger.Reusable;

import de.web.mobile.android.mail.R;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@Reusable
public class MessageNotificationBuilder {

    /**
     * Every notify call here uses this tag, so a notification is replaced or cancelled only
     * through the same tag and id pair.
     */
    public static final String NOTIFICATION_TAG = "mail";
    /**
     * Passed to generateNotificationId in place of a mail id, so the doze notice gets its own id
     * per account.
     */
    static final int PLACEHOLDER_NOTIFICATION_ID = -9580;
    /**
     * Prefixed to a sender address to make the person URI given to addPerson.
     */
    private static final String NOTIFICATION_BUILDER_PERSON_MAILTO = "mailto:";
    /**
     * Joined between the package name and the account number to form the per-account group key.
     */
    private static final String NOTIFICATION_GROUP_POSTFIX = ".notificationGroup";

    private final Context context;
    private final ContactBadgeHelper contactBadgeHelper;
    private final BaseNotificationBuilder baseNotificationBuilder;
    private final MailComposeStarter mailComposeStarter;
    private final FeatureManager featureManager;
    private final VirtualFolderRepository virtualFolderRepository;
    /**
     * Filled by getFolderToOpen with true or false for each virtual folder it creates, and never
     * cleared. It is only read in createInboxStyleNotificationContentIntentForUnifiedInbox.
     */
    private final HashMap<Folder, Boolean> folderIsSmartInboxFolderMap = new HashMap<>();

    @Inject
    public MessageNotificationBuilder(final Context context,
                                      final ContactBadgeHelper contactBadgeHelper,
                                      final MailComposeStarter mailComposeStarter,
                                      final BaseNotificationBuilder baseNotificationBuilder,
                                      final FeatureManager featureManager,
                                      final VirtualFolderRepository virtualFolderRepository) {
        this.context = context;
        this.contactBadgeHelper = contactBadgeHelper;
        this.mailComposeStarter = mailComposeStarter;
        this.baseNotificationBuilder = baseNotificationBuilder;
        this.featureManager = featureManager;
        this.virtualFolderRepository = virtualFolderRepository;
    }

    /**
     * The long mail id is cast to int before it goes into generateNotificationId. Because the id
     * is used as the notify id, a second call for the same account and mail replaces the earlier
     * notification rather than adding one. The given PendingIntent runs when the user dismisses
     * the notification.
     */
    void generateBigTextNotification(final Account account, final PendingIntent pendingIntent, final ExtendedMail newMessage) {
        final int notificationId = baseNotificationBuilder.generateNotificationId(account, (int) newMessage.getId());
        final NotificationCompat.Builder builder = baseNotificationBuilder.buildBaseNotification(context, account, 1, true);
        builder.setDeleteIntent(pendingIntent);
        final Notification notification = createBigTextNotification(context, account, newMessage, builder, notificationId);
        NotificationManagerCompat.from(context).notify(NOTIFICATION_TAG, notificationId, notification);
    }

    /**
     * Returns the summary without posting it. size drives both the plural ticker and the count
     * passed to the public version. With an empty list, the ticker uses quantity 0 and the style
     * has no lines.
     */
    Notification createInboxNotification(final Context context, final Account account, final List<NotificationMail> newMessages, final NotificationCompat.Builder builder) {
        final int size = newMessages.size();
        final Resources resources = context.getResources();
        final String ticker = resources.getQuantityString(R.plurals.notification_new_messages, size, size);
        final NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
        final String summary = account.getLoginName();
        style.setSummaryText(summary);

        // Each mail adds one line of the form "sender - subject". A missing subject or sender
        // falls back to the generic resource strings.
        for (NotificationMail mail : newMessages) {
            String subjectText = mail.getSubject();
            if (TextUtils.isEmpty(subjectText)) {
                subjectText = context.getString(R.string.general_no_subject);
            }

            String fromText = context.getString(R.string.general_no_sender);
            if (!TextUtils.isEmpty(mail.getFrom())) {
                // Only the first RFC 822 token is used, so for a From value listing several
                // addresses only the first one is shown and added as a person.
                final Rfc822Token token = Rfc822Tokenizer.tokenize(mail.getFrom())[0];
                fromText = extractFrom(token);

                // Each mail with a non-empty address adds one mailto person to the same builder,
                // so the summary can carry several people.
                extractPerson(builder, token);
            }
            style.addLine(fromText + " - " + subjectText);
        }
        builder.setStyle(style)
                .setTicker(ticker)
                .setContentTitle(ticker)
                .setContentText(summary)
                .setAutoCancel(true)
                .setVisibility(NotificationCompat.VISIBILITY_PRIVATE);
        // The group key must equal the one set on each per-mail notification, or the system will
        // not stack them under this summary.
        builder.setGroup(generateGroupId(context, account));
        // With GROUP_ALERT_CHILDREN the summary itself stays silent, and only the child
        // notifications in the group make sound or vibrate.
        builder.setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN);
        builder.setGroupSummary(true);
        builder.setSmallIcon(R.drawable.ic_notification_stacked_mail);
        // A separate base notification with the same count and generic text replaces the private
        // content on a locked screen.
        builder.setPublicVersion(baseNotificationBuilder.buildBaseNotification(context, account, size, true)
                .setTicker(ticker)
                .setContentTitle(ticker)
                .setContentText(
                        context.getString(R.string.notification_public_sensitive_text))
                .build()
        );
        // Tapping the summary opens the unified inbox list rather than any single mail.
        builder.setContentIntent(createInboxStyleNotificationContentIntentForUnifiedInbox(context, account));

        return builder.build();
    }

    /**
     * For example, with package name p and account number 3 this yields "p.notificationGroup3".
     */
    private String generateGroupId(final Context context, final Account account) {
        return context.getPackageName() + NOTIFICATION_GROUP_POSTFIX + account.getAccountNumber();
    }

    /**
     * Adds nothing when the token has no address, so a name-only sender adds no person.
     */
    private void extractPerson(final NotificationCompat.Builder builder, final Rfc822Token fromTokenized) {
        final String address = fromTokenized.getAddress();
        if (!TextUtils.isEmpty(address)) {
            builder.addPerson(NOTIFICATION_BUILDER_PERSON_MAILTO + address);
        }
    }

    /**
     * Prefers the display name and falls back to the address. If both are empty, it uses the doze
     * title string. For a token with an empty name and a non-empty address, the address is
     * returned.
     */
    private String extractFrom(final Rfc822Token fromTokenized) {
        String fromText;
        if (!TextUtils.isEmpty(fromTokenized.getName())) {
            fromText = fromTokenized.getName();
        } else {
            fromText = fromTokenized.getAddress();
        }

        // This covers a From value that tokenizes to a token with neither a name nor an address.
        if (TextUtils.isEmpty(fromText)) {
            fromText = context.getString(R.string.notification_doze_title);
        }
        return fromText;
    }

    /**
     * Fills the builder passed in by generateBigTextNotification for exactly one mail. The ticker
     * is the plural string for quantity 1 and is used only in the public version. The private
     * ticker and title show the sender.
     */
    @SuppressLint("InlinedApi")
    private Notification createBigTextNotification(final Context context, final Account account,
                                                   final ExtendedMail message, final NotificationCompat.Builder builder,
                                                   final int notificationId) {
        final String ticker = context.getResources().getQuantityString(R.plurals.notification_new_messages,
                1, 1);

        String sender = context.getResources().getString(R.string.general_no_sender);
        String defaultSubject = context.getResources().getString(R.string.general_no_subject);

        // Without a From value, the sender stays the no-sender string and no person is added.
        if (!TextUtils.isEmpty(message.getFrom())) {
            final Rfc822Token fromTokenized = Rfc822Tokenizer.tokenize(message.getFrom())[0];
            final String from = fromTokenized.getAddress();
            sender = extractFrom(fromTokenized);

            if (!TextUtils.isEmpty(from)) {
                builder.addPerson(NOTIFICATION_BUILDER_PERSON_MAILTO + from);
            }
        }

        // Resolved before the text so the picture lookup runs for every mail, whether or not the
        // style is set.
        builder.setLargeIcon(getNotificationIcon(message));
        String subjectText = TextUtils.isEmpty(message.getSubject()) ? defaultSubject
                : message.getSubject();
        // For encrypted mail the preview is replaced by a fixed resource text, so the body of an
        // encrypted message is never placed into the notification.
        String text = getBigTextBody(context, message, subjectText, isEncryptedMail(message.getPgpType()));
        if (text != null) {
            final NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            style.bigText(Html.fromHtml(text));
            final String summary = account.getLoginName();
            style.setSummaryText(summary);

            builder.setStyle(style);
        }

        // All four intents use notificationId as their request code. Intents for different mails
        // stay distinct, and a repeat for the same mail updates the existing ones through
        // FLAG_UPDATE_CURRENT.
        final PendingIntent viewPendingIntent = createSingleMailContentIntent(context, account, getFolderToOpen(message, account), message.getId(),
                notificationId);
        final PendingIntent replyPendingIntent = createAnswerIntent(context, account, message.getId(),
                notificationId);
        final PendingIntent deletePendingIntent = createDeleteMailIntent(context, account, message.getId(),
                notificationId);
        final PendingIntent readPendingIntent = createMarkMailAsReadIntent(context, account, message.getId(),
                notificationId);

        builder.setTicker(sender);
        builder.setContentTitle(sender);
        builder.setContentText(subjectText);

        // Reply and mark-read are added only when their PendingIntent is non-null, while delete is
        // always added.
        if (replyPendingIntent != null) {
            builder.addAction(com.meltarix.portal.mail.R.drawable.ic_stat_reply, context.getString(R.string.reply_action),
                    replyPendingIntent);
        }

        if (readPendingIntent != null) {
            builder.addAction(com.meltarix.portal.mail.R.drawable.ic_stat_read, context.getString(R.string.message_list_mark_read_action),
                    readPendingIntent);
        }

        builder.addAction(com.meltarix.portal.mail.R.drawable.ic_stat_delete, context.getString(R.string.delete_action),
                deletePendingIntent);

        // Tapping opens the mail itself, and auto-cancel removes the notification on that tap.
        builder.setContentIntent(viewPendingIntent);
        builder.setAutoCancel(true);
        builder.setGroup(generateGroupId(context, account));
        builder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE);
        // A mail without a date shows the time the notification was built.
        builder.setWhen(message.getDate() == null ? System.currentTimeMillis() : message.getDate()).setShowWhen(true);
        // The public version carries only the generic count and sensitive-text string, never the
        // sender or subject.
        builder.setPublicVersion(
                baseNotificationBuilder.buildBaseNotification(context, account, 1, true).setTicker(ticker)
                        .setContentTitle(ticker)
                        .setContentText(
                                context.getString(R.string.notification_public_sensitive_text))
                        .build()
        );
        return builder.build();
    }

    /**
     * Has a side effect: on the virtual-folder branch it records the folder in
     * folderIsSmartInboxFolderMap.
     */
    protected Folder getFolderToOpen(final ExtendedMail message, final Account account) {
        long folderId = message.getFolderId();
        final Folder folder;
        // The virtual-folder path is taken only when the ONE_INBOX feature is on for the account
        // and the mail is not in the default IMAP folder type. Otherwise the mail's own folder id
        // is used.
        if (featureManager.isFeatureActivatedForAccount(account, FeatureEnum.ONE_INBOX) &&
                message.getFolderType() != FolderType.ImapFolder.Default.INSTANCE.getValue()) {
            FolderType folderType = FolderType.ImapFolder.Undefined.INSTANCE;
            // If the mail is in no smart folder, the mail's own folder id is kept and the type
            // stays Undefined, so the map records false for it.
            VirtualFolderEntity virtualFolderEntity = virtualFolderRepository.getFirstSmartFolderForMail(message.getId());
            if (virtualFolderEntity != null) {
                folderId = virtualFolderEntity.getId();
                folderType = virtualFolderEntity.getVirtualFolderType();
            }
            folder = new Folder.VirtualFolder(folderId);
            // The flag is true only when the found entity's type is a SmartFolder.
            folderIsSmartInboxFolderMap.put(folder, folderType instanceof FolderType.SmartFolder);
        } else {
            folder = new Folder.ImapFolder(folderId);
        }

        return folder;
    }

    /**
     * Both branches go through createBigBodyText, so the subject always leads the text in bold.
     */
    private String getBigTextBody(final Context context, final ExtendedMail message, final String subject,
                                  final boolean messageIsPgpEncrypted) {
        return messageIsPgpEncrypted ?
                createBigBodyText(context.getString(R.string.encrypted_message_preview), subject) :
                createBigBodyText(message.getPreview(), subject);
    }

    /**
     * Does a plain substring match on the stored PGP type, so a null type counts as unencrypted.
     * For example, "pgp/mime" gives true and "text/plain" gives false.
     */
    boolean isEncryptedMail(final String mimeType) {
        return mimeType != null && (mimeType.contains("pgp/inline") || mimeType.contains("pgp/mime"));
    }

    /**
     * Handled by the notification service with the mail-delete action. The message id, account
     * UUID and request code travel as extras, and the account content URI is set as data.
     */
    private PendingIntent createDeleteMailIntent(final Context context, final Account account,
                                                 final long messageId, final int notificationId) {
        Intent i = new Intent(context, MessageNotificationIntentHandlingService.class);
        i.setData(account.getContentUri());
        i.setAction(MessageNotificationIntentHandlingService.getPendingIntentActionMailDelete(context));
        i.putExtra("PENDING_INTENT_EXTRA_MESSAGE_ID", messageId);
        i.putExtra("PENDING_INTENT_EXTRA_ACCOUNT_UID", account.getUuid());
        i.putExtra("PENDING_INTENT_REQUEST_CODE", notificationId);
        // Delete and mark-read use the same data and request code. Their PendingIntents stay
        // separate only because their actions differ, since extras do not take part in
        // PendingIntent matching.
        return PendingIntent.getService(context, notificationId, i,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Same shape as the delete intent but with the mark-read action, so the service can tell the
     * two apart.
     */
    private PendingIntent createMarkMailAsReadIntent(final Context context, final Account account,
                                                     final long messageId, final int notificationId) {
        Intent i = new Intent(context, MessageNotificationIntentHandlingService.class);
        i.setData(account.getContentUri());
        i.setAction(MessageNotificationIntentHandlingService.getPendingIntentActionMarkMailRead(context));
        i.putExtra("PENDING_INTENT_EXTRA_MESSAGE_ID", messageId);
        i.putExtra("PENDING_INTENT_EXTRA_ACCOUNT_UID", account.getUuid());
        i.putExtra("PENDING_INTENT_REQUEST_CODE", notificationId);
        return PendingIntent.getService(context, notificationId, i,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Builds the reply intent through MailComposeStarter and then adds the request code and
     * account URI, so the reply intent matches this account and notification.
     */
    private PendingIntent createAnswerIntent(final Context context, final Account account,
                                             final long messageId, final int notificationId) {
        final Intent answerIntent = mailComposeStarter.getReplyMessageIntent(context, messageId, true);
        answerIntent.putExtra("PENDING_INTENT_REQUEST_CODE", notificationId);
        answerIntent.setData(account.getContentUri());
        return PendingIntent.getActivity(context, notificationId, answerIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * MailViewActivity receives the mail id, the account id, the folder chosen by getFolderToOpen
     * and the notification origin value.
     */
    private PendingIntent createSingleMailContentIntent(final Context context, final Account account,
                                                        final Folder folder, final long messageId, final int notificationId) {
        final Intent actionIntent = new Intent(Intent.ACTION_VIEW, null, context, MailViewActivity.class);
        actionIntent.putExtra("MailViewActivity.ClickedMailId", messageId);
        actionIntent.putExtra("MailViewActivity.AccountId", account.getId());
        actionIntent.putExtra("MailViewActivity.Folder", folder);
        actionIntent.putExtra("MailViewActivity.SECTION_OF_ORIGIN", OpenedFrom.NOTIFICATION.getValue());
        actionIntent.setData(account.getContentUri());

        // Starting through TaskStackBuilder gives the activity a synthesized back stack instead of
        // a lone activity.
        return TaskStackBuilder.create(context).addNextIntent(actionIntent)
                .getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Used by both the summary and the doze notice. Its request code is always 0, so each call
     * updates the same PendingIntent and the most recent extras win.
     */
    private PendingIntent createInboxStyleNotificationContentIntentForUnifiedInbox(final Context context,
                                                                                   final Account account) {
        final Folder.ImapFolder folder = new Folder.ImapFolder(FolderType.Special.UnifiedInbox.INSTANCE.getValue());
        final Intent actionIntent = new Intent(context, HostActivity.class);
        actionIntent.setData(account.getContentUri());
        actionIntent.setAction(MessageNotificationIntentHandlingService.getPendingIntentActionOpenMailList(context));
        actionIntent.putExtra("MailListFragment.AccountId", account.getId());
        actionIntent.putExtra("MailListFragment.Folder", folder);
        actionIntent.putExtra("FROM_NOTIFICATION", true);
        // NEW_TASK together with CLEAR_TASK discards any existing task for HostActivity and starts
        // the list fresh.
        actionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The extra is added only when the map holds an entry equal to this unified-inbox folder,
        // which depends on earlier calls to getFolderToOpen on this instance.
        if (folderIsSmartInboxFolderMap.containsKey(folder)) {
            actionIntent.putExtra("HostActivity.COMING_FROM_KEY",
                    "HostActivity.COMING_FROM_GROUP_NOTIFICATION"
            );
        }
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        taskStackBuilder.addNextIntent(actionIntent);
        return taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Both parts are HTML-escaped before Html.fromHtml parses them, so mail text shows as literal
     * characters. For example, subject "A & B" with body "hi" becomes "<b>A &amp; B</b><br/>hi". A
     * null body leaves only the subject line.
     */
    private String createBigBodyText(final String body, final String subject) {
        String completeText = "<b>" + TextUtils.htmlEncode(subject) + "</b>" + "<br/>";
        if (body != null) {
            completeText += TextUtils.htmlEncode(body);
        }
        return completeText;
    }

    /**
     * The trusted configuration built from the mail is passed along so the badge lookup can use
     * it.
     */
    private Bitmap getNotificationIcon(final ExtendedMail mail) {
        return getBitmapFromContact(mail.getFrom(), mail.getSender(),
                mail.getTrustedLogoId(), TrustedConfigurationKt.createTrustedConfiguration(mail));
    }

    /**
     * Tries three sources in order: a cached contact picture for the sender, then a badge picture
     * from the trusted logo id or From value, then a generated letter bitmap.
     */
    private Bitmap getBitmapFromContact(final String from, final String sender, final String trustedLogoId,
                                        final TrustedConfiguration trustedConfiguration) {

        final Uri contactPictureUri = contactBadgeHelper.findCachedContactPictureUri(sender);
        Uri pictureUri = contactPictureUri;
        // The badge lookup runs only when no cached contact picture exists. An absent Optional
        // leaves pictureUri null.
        if (contactPictureUri == null) {
            final String badge = contactBadgeHelper.extractBadgeIdentifier(trustedLogoId, from);
            final Optional<Uri> badgePictureUri = contactBadgeHelper.createContactPictureOptional(badge,
                    trustedConfiguration);
            if (badgePictureUri.isPresent()) {
                pictureUri = badgePictureUri.getValue();
            }
        }

        Bitmap bitmap = null;
        if (pictureUri != null) {
            bitmap = contactBadgeHelper.loadToBitmap(context, pictureUri);
        }

        // Also reached when a URI was found but loadToBitmap returned null. The colour comes from
        // the From value, and the characters come from the sender.
        if (bitmap == null) {
            final int color = contactBadgeHelper.generateContactColor(from);
            bitmap = contactBadgeHelper.generateCharacterBitmap(sender, color, Color.WHITE, 24);
        }
        return bitmap;
    }

    /**
     * Posts right away, with a count of 0 for the base notification. It uses the same group key as
     * the mail notifications and opens the unified inbox on tap.
     */
    public void showDozeNotification(final Context context, final Account account) {

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

        NotificationCompat.Builder builder = baseNotificationBuilder.buildBaseNotification(
                context,
                account,
                0,
                true
        );
        builder.setContentTitle(context.getString(R.string.notification_doze_title));
        builder.setContentText(context.getString(R.string.notification_doze_content_text));
        builder.setTicker(context.getString(R.string.notification_doze_title));
        builder.setGroup(context.getPackageName() + NOTIFICATION_GROUP_POSTFIX + account.getAccountNumber());
        builder.setContentIntent(createInboxStyleNotificationContentIntentForUnifiedInbox(context, account));
        Notification notification = builder.build();


        // The id comes from the placeholder constant, so a repeat call for the same account
        // replaces the earlier notice.
        notificationManager.notify(
                NOTIFICATION_TAG,
                baseNotificationBuilder.generateNotificationId(account, PLACEHOLDER_NOTIFICATION_ID),
                notification
        );
    }
}
