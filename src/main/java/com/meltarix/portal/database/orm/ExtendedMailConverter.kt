/*
 * Turns the rows of a mail query, read through an Android Cursor, into ExtendedMail objects.
 * parseToList walks the cursor forward and hands each row to parseToSingleRoomRow. That method
 * looks up every column by name through EntityConverterHelper and passes the values to the
 * ExtendedMail constructor. Besides the mail columns, each row must also carry folderPath,
 * folderType and isSyncEnabled, so the query feeding this converter has to supply them.
 */
package com.meltarix.portal.database.orm

import android.database.Cursor
import com.meltarix.portal.entity.EntityConverterHelper

object ExtendedMailConverter {
    /**
     * Starts from the cursor's current position and calls moveToNext until it returns false. An
     * empty cursor therefore yields an empty list, and rows before the current position are
     * skipped. The cursor is left open, positioned after the last row, for the caller to close.
     */
    @JvmStatic
    fun parseToList(cursor: Cursor): List<ExtendedMail> {
        return mutableListOf<ExtendedMail>().apply {
            while (cursor.moveToNext()) {
                add(parseToSingleRoomRow(cursor))
            }
        }
    }

    /**
     * Reads the row the cursor currently points at and never moves it. Every lookup is by column
     * name, so the query must name its columns exactly as spelled here, e.g. mailBodyURI with its
     * upper-case suffix.
     */
    private fun parseToSingleRoomRow(cursor: Cursor): ExtendedMail {
        val id = EntityConverterHelper.readLong(cursor, "_id")
        // Only remote_mail_uid, sender, mailType and folderPath go through readStringNonNull;
        // every other text column here uses readString.
        val remoteMailUid = EntityConverterHelper.readStringNonNull(cursor, "remote_mail_uid")
        val folderId = EntityConverterHelper.readLong(cursor, "folderId")
        val subject = EntityConverterHelper.readString(cursor, "subject")
        val sender = EntityConverterHelper.readStringNonNull(cursor, "sender")
        val emailFrom = EntityConverterHelper.readString(cursor, "email_from")
        val replyTo = EntityConverterHelper.readString(cursor, "replyTo")
        val emailTo = EntityConverterHelper.readString(cursor, "email_to")
        val cc = EntityConverterHelper.readString(cursor, "cc")
        val bcc = EntityConverterHelper.readString(cursor, "bcc")
        // date and priority use the boxed readers, while internalDate uses readLong, so the
        // constructor receives boxed and primitive values respectively.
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
        val syncStatus = EntityConverterHelper.readInt(cursor, "syncStatus")
        val isVisible = EntityConverterHelper.readBoolean(cursor, "isVisible")
        // isHidden is compared to 1 rather than read with readBoolean, so only a stored 1 maps to
        // true; 0, 2 or any other number gives false.
        val isHidden = EntityConverterHelper.readInt(cursor, "isHidden") == 1
        val sealUri = EntityConverterHelper.readString(cursor, "sealUri")
        val trusted = EntityConverterHelper.readBoolean(cursor, "trusted")
        val trustedLogoId = EntityConverterHelper.readString(cursor, "trustedLogoId")
        val trustedCheckId = EntityConverterHelper.readString(cursor, "trustedCheckId")
        val shouldShowPictures = EntityConverterHelper.readBoolean(cursor, "shouldShowPictures")
        val bodyDownloaded = EntityConverterHelper.readInt(cursor, "bodyDownloaded")
        val mailBodyUri = EntityConverterHelper.readString(cursor, "mailBodyURI")
        val pgpType = EntityConverterHelper.readString(cursor, "pgpType")
        val hasImages = EntityConverterHelper.readBoolean(cursor, "hasImages")
        val hasHtmlDisplayPart = EntityConverterHelper.readBoolean(cursor, "hasHtmlDisplayPart")
        val hasDisplayParts = EntityConverterHelper.readBoolean(cursor, "hasDisplayParts")
        val mailType = EntityConverterHelper.readStringNonNull(cursor, "mailType")
        val newsletterUnsubscribeUri = EntityConverterHelper.readString(cursor, "newsletterUnsubscribeUri")
        val isOneClickNewsletterUnsubscription = EntityConverterHelper.readBoolean(cursor, "isOneClickNewsletterUnsubscription")
        val folderPath = EntityConverterHelper.readStringNonNull(cursor, "folderPath")
        val folderType = EntityConverterHelper.readInt(cursor, "folderType")
        // The folder's sync flag comes from the column isSyncEnabled, which has no folder prefix,
        // and is passed on as folderIsSyncEnabled.
        val folderIsSyncEnabled = EntityConverterHelper.readBoolean(cursor, "isSyncEnabled")
        val textbody = EntityConverterHelper.readString(cursor, "textbody")
        val identityEmail = EntityConverterHelper.readString(cursor, "brandAvatarUri")

        // Arguments are positional and follow the constructor's order, not the read order above.
        // For example, textbody, read near the end, goes 17th right after preview, and
        // folderIsSyncEnabled comes before folderPath and folderType. Only identityEmail, taken
        // from the brandAvatarUri column, is passed by name.
        return ExtendedMail(id,
                remoteMailUid,
                folderId,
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
                textbody,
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
                folderIsSyncEnabled,
                folderPath,
                folderType,
                identityEmail = identityEmail)
    }
}
