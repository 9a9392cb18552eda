/*
 * Maps Cursor rows of mail data to Mail objects, like ExtendedMailConverter but without its folder
 * columns and with account_id and preview_downloaded added. parseToList advances the cursor row by
 * row and delegates each row to parseRoomToSingleRow. That method is public and JvmStatic, so Java
 * callers can also convert a single row they have already positioned. Columns are looked up by
 * name through EntityConverterHelper and handed positionally to the Mail constructor.
 */
package com.meltarix.portal.database.orm

import android.database.Cursor
import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.entity.EntityConverterHelper

object MailConverter {
    /**
     * Uses the same forward-only loop as ExtendedMailConverter.parseToList: an empty cursor gives
     * an empty list, and the cursor is not closed here.
     */
    @JvmStatic
    fun parseToList(cursor: Cursor): List<Mail> = mutableListOf<Mail>().apply {
        while (cursor.moveToNext()) {
            add(parseRoomToSingleRow(cursor))
        }
    }

    /**
     * The caller must first place the cursor on a row, e.g. with moveToFirst or moveToNext,
     * because this method reads the current row without moving it.
     */
    @JvmStatic
    fun parseRoomToSingleRow(cursor: Cursor): Mail {
        val id = EntityConverterHelper.readLong(cursor, "_id")
        // The !! makes a NULL remote_mail_uid throw NullPointerException, whereas
        // ExtendedMailConverter reads this column with readStringNonNull; sender and mailType go
        // through plain readString here.
        val remoteMailUid = EntityConverterHelper.readString(cursor, "remote_mail_uid")!!
        val folderId = EntityConverterHelper.readLong(cursor, "folderId")
        val accountId = EntityConverterHelper.readLong(cursor, "account_id")
        val subject = EntityConverterHelper.readString(cursor, "subject")
        val sender = EntityConverterHelper.readString(cursor, "sender")
        val emailFrom = EntityConverterHelper.readString(cursor, "email_from")
        val replyTo = EntityConverterHelper.readString(cursor, "replyTo")
        val emailTo = EntityConverterHelper.readString(cursor, "email_to")
        val cc = EntityConverterHelper.readString(cursor, "cc")
        val bcc = EntityConverterHelper.readString(cursor, "bcc")
        val date = EntityConverterHelper.readBoxedLong(cursor, "date")
        val internalDate = EntityConverterHelper.readLong(cursor, "internalDate")
        val priority = EntityConverterHelper.readBoxedInt(cursor, "priority")
        val dispositionNotificationExpected = EntityConverterHelper.readBoolean(cursor, "dispositionNotificationExpected")
        val body = EntityConverterHelper.readString(cursor, "body")
        val preview = EntityConverterHelper.readString(cursor, "preview")
        val hasAttachments = EntityConverterHelper.readBoolean(cursor, "hasAttachments")
        val hasNonInlineAttachments = EntityConverterHelper.readBoolean(cursor, "hasNonInlineAttachments")
        val isUnread = EntityConverterHelper.readBoolean(cursor, "isUnread")
        val isForwarded = EntityConverterHelper.readBoolean(cursor, "isForwarded")
        val isAnswered = EntityConverterHelper.readBoolean(cursor, "isAnswered")
        val isStarred = EntityConverterHelper.readBoolean(cursor, "isStarred")
        // syncStatus, isHidden and bodyDownloaded use readBoxedInt here, whereas
        // ExtendedMailConverter uses readInt for them and turns isHidden into a Boolean; Mail
        // receives isHidden as a number.
        val syncStatus = EntityConverterHelper.readBoxedInt(cursor, "syncStatus")
        val isVisible = EntityConverterHelper.readBoolean(cursor, "isVisible")
        val isHidden = EntityConverterHelper.readBoxedInt(cursor, "isHidden")
        val sealUri = EntityConverterHelper.readString(cursor, "sealUri")
        val trusted = EntityConverterHelper.readBoolean(cursor, "trusted")
        val trustedLogoId = EntityConverterHelper.readString(cursor, "trustedLogoId")
        val trustedCheckId = EntityConverterHelper.readString(cursor, "trustedCheckId")
        val shouldShowPictures = EntityConverterHelper.readBoolean(cursor, "shouldShowPictures")
        val bodyDownloaded = EntityConverterHelper.readBoxedInt(cursor, "bodyDownloaded")
        val mailBodyUri = EntityConverterHelper.readString(cursor, "mailBodyURI")
        val pgpType = EntityConverterHelper.readString(cursor, "pgpType")
        val hasImages = EntityConverterHelper.readBoolean(cursor, "hasImages")
        val hasHtmlDisplayPart = EntityConverterHelper.readBoolean(cursor, "hasHtmlDisplayPart")
        val hasDisplayParts = EntityConverterHelper.readBoolean(cursor, "hasDisplayParts")
        val mailType = EntityConverterHelper.readString(cursor, "mailType")
        val newsletterUnsubscribeUri = EntityConverterHelper.readString(cursor, "newsletterUnsubscribeUri")
        val isOneClickNewsletterUnsubscription = EntityConverterHelper.readBoolean(cursor, "isOneClickNewsletterUnsubscription")
        // preview_downloaded uses snake_case like account_id and is read with the primitive
        // readInt.
        val previewDownloaded = EntityConverterHelper.readInt(cursor, "preview_downloaded")
        val identityEmail = EntityConverterHelper.readString(cursor, "brandAvatarUri")

        // The positional order must match the Mail constructor: accountId sits fourth, right after
        // folderId, and previewDownloaded and identityEmail come last, with identityEmail taken
        // from the brandAvatarUri column.
        return Mail(id,
                remoteMailUid,
                folderId,
                accountId,
                subject,
                sender,
                emailFrom,
                replyTo,
                emailTo,
                cc,
                bcc,
                date,
                internalDate,
                priority,
                dispositionNotificationExpected,
                body,
                preview,
                hasAttachments,
                hasNonInlineAttachments,
                isUnread,
                isForwarded,
                isAnswered,
                isStarred,
                syncStatus,
                isVisible,
                isHidden,
                sealUri,
                trusted,
                trustedLogoId,
                trustedCheckId,
                shouldShowPictures,
                bodyDownloaded,
                mailBodyUri,
                pgpType,
                hasImages,
                hasHtmlDisplayPart,
                hasDisplayParts,
                mailType,
                newsletterUnsubscribeUri,
                isOneClickNewsletterUnsubscription,
                previewDownloaded,
                identityEmail)
    }
}
