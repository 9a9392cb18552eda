/*
 * Builds Mail, MailFolder and GenericOrderMetaEntity instances filled with fixed placeholder
 * values. Only the listed parameters can be overridden. The shared folderId and accountId
 * constants are the defaults, so generated mails belong to folder 1 in account 1, and generated
 * folders also carry account 1. Most values are constant, so two calls with the same arguments
 * give equal data. The exception is getOrderAdMeta, which uses randomness and the current time.
 */
package com.meltarix.portal.ui.utils

import androidx.compose.runtime.internal.StabilityInferred

import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderMetaEntity
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.database.orm.MailFolder
import com.meltarix.portal.model.MessageType

import java.util.Date

@StabilityInferred(parameters = 1)
object MailGenerator {
    /**
     * These act as default arguments for mail(). mailFolder hardcodes accountId 1L, which keeps it
     * consistent with this value.
     */
    const val folderId = 1L
    const val accountId = 1L

    /**
     * Fields outside the parameter list are fixed. For example, date and internalDate are both
     * 12345678L, localBodyUri is null, and the subject is "subject". To vary those fields, a test
     * must copy the result or add a parameter.
     */
    fun mail(
        id: Long = 0,
        accountId: Long = MailGenerator.accountId,
        uid: String = "uid",
        folderId: Long = MailGenerator.folderId,
        to: String = "to",
        cc: String? = "cc",
        bcc: String? = "bcc",
        replyTo: String? = "replyTo",
        from: String? = "from",
        sender: String? = "sender",
        bodyDownloaded: Int = 0,
        mailBodyUri: String? = "mailBodyUri",
        mailType: String = MessageType.EMAIL.text,
        isStarred: Boolean = true,
        isUnread: Boolean = true,
        isHidden: Int = 0,
    ) = Mail(
        id = id,
        uid = uid,
        folderId = folderId,
        accountId = accountId,
        subject = "subject",
        sender = sender,
        from = from,
        replyTo = replyTo,
        to = to,
        cc = cc,
        bcc = bcc,
        date = 12345678L,
        internalDate = 12345678L,
        priority = 0,
        dispositionNotificationExpected = true,
        localBodyUri = null,
        preview = "preview",
        hasAttachments = false,
        hasNonInlineAttachments = false,
        isUnread = isUnread,
        isForwarded = false,
        isAnswered = false,
        isStarred = isStarred,
        syncStatus = 0,
        isVisible = true,
        isHidden = isHidden,
        sealUri = "sealUri",
        isTrusted = false,
        trustedLogoId = "trustedLogoId",
        trustedCheckId = "trustedCheckId",
        shouldShowPictures = false,
        bodyDownloaded = bodyDownloaded,
        mailBodyUri = mailBodyUri,
        pgpType = "pgpType",
        hasImages = false,
        hasHtmlDisplayPart = false,
        hasDisplayParts = false,
        mailType = mailType,
        newsletterUnsubscribeUri = null,
        isOneClickNewsletterUnsubscription = false,
        previewDownloaded = 0,
        identityEmail = null
    )

    /**
     * If uid is not given, it is built from the id, so id 7 yields "uuid7". This keeps folders
     * with different ids distinct. Every folder shares the same name, path and account, with
     * sortingPath 0.
     */
    fun mailFolder(
        id: Long,
        unreadCount: Long = 0L,
        messageCount: Long = 5L,
        type: FolderType = FolderType.ImapFolder.Default,
        uid: String? = null
    ) = MailFolder(
        id = id,
        uid = uid ?: "uuid$id",
        accountId = 1L,
        accountUuid = "accountUuid",
        name = "mailFolderName" ,
        path = "mailFolderName," ,
        unreadCount = unreadCount,
        countShouldDisplayOption = 0,
        messageCount = messageCount,
        type = type,
        isSyncing = false,
        lastChecked = -1L,
        sortingOverride = 0L,
        sortingPath = 0L,
        sortingNeedsUpdate = false,
        lastPush = "",
        displayName = null,
        visibleLimit = 30,
        useReadReceipt = false,
        messageDateNewest = 0L
    )

    /**
     * With isAd true, the type is always "emailAd". With false, it is picked at random from three
     * values, and sortTime is the current time. Neither value can be repeated across calls, so
     * tests should not assert on them.
     */
    fun getOrderAdMeta(id: String, accountUuid: String, isAd: Boolean = true) = GenericOrderMetaEntity(
        genericOrderId = id,
        accountUid = accountUuid,
        type = if (isAd) "emailAd" else listOf("mail", "order", "shipment").random(),
        referenceId = "referenceId",
        sortTime = Date().time
    )
}
