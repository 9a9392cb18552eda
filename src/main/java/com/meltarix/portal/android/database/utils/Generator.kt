package com.meltarix.portal.android.database.utils

import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.database.room.entities.FolderEntity
import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.android.database.room.entities.InboxAdImage
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.MessageType
import java.util.Date
import java.util.UUID

@Suppress("TooManyFunctions", "MagicNumber")
object Generator {
    /**
     * Includes punctuation such as &, ( and ), so random strings may contain characters the FTS
     * sanitizer reacts to.
     */
    private val allowedChars = (('A'..'Z') + ('a'..'z') + ('0'..'9') + "!§\$%&/()".toList())

    /**
     * Yields the prefix plus length random characters, by default 100, and a different value on
     * every call.
     */
    private fun randomString(prefix: String = "", length: Int = 100) =
        prefix + (1..length)
            .map { allowedChars.random() }
            .joinToString("")

    /**
     * Builds an ad mail through mailEntity with the EMAIL_AD type. A null accountUid falls back to
     * the account id as text, e.g. 1 becomes "1". Parameters not passed on here keep mailEntity's
     * defaults.
     */
    fun adEntity(
        id: Long = 56,
        remoteMailUid: String = "7b1e4bc5-f980-40ba-9cb1-f2615e4065b8",
        accountId: Long = 1,
        accountUid: String? = "5a16b43-60f2-48cf-9518-494dce690a3f",
        from: String = "",
        sender: String = "",
        folderId: Long = Long.MAX_VALUE,
        isStarred: Boolean = false,
        isHidden: Int = 0,
        mailType: String = MessageType.EMAIL_AD.text,
        date: Long = Date().time,
        internalDate: Long = Date().time,
        bodyDownloaded: Int = 1,
        isUnread: Boolean = false
    ) = mailEntity(
        id,
        remoteMailUid,
        accountId,
        accountUid ?: accountId.toString(),
        from,
        sender,
        folderId,
        isStarred,
        isHidden,
        mailType,
        date,
        internalDate,
        bodyDownloaded,
        isUnread
    )

    /**
     * Defaults are evaluated on each call, so timestamps and random texts differ between two calls
     * unless passed in. The subject is always random. A null accountUid becomes accountId as text,
     * e.g. 123 gives "123".
     */
    fun mailEntity(
        id: Long = 42,
        remoteMailUid: String = "42",
        accountId: Long = 123,
        accountUid: String? = null,
        from: String = randomString("mail db from"),
        sender: String = randomString("mail db sender"),
        folderId: Long = 1,
        isStarred: Boolean = false,
        isHidden: Int = 0,
        mailType: String = "email",
        date: Long = Date().time,
        internalDate: Long = Date().time,
        bodyDownloaded: Int = 5,
        isUnread: Boolean = false,
        isNew: Boolean = true,
        textBody: String? = randomString("preeeeeview"),
        hasAttachments: Boolean = true,
        preview: String? = randomString("preeeeeview ")
    ) = MailEntity(
        id = id,
        remoteMailUid = remoteMailUid,
        folderId = folderId,
        accountUid = accountUid ?: accountId.toString(),
        accountId = accountId,
        subject = randomString("mail db subject"),
        sender = sender,
        from = from,
        null,
        to = "some@recipient.example",
        cc = "cc@recipient.example",
        bcc = "bcc@recipient.example",
        timestamp = date,
        internalTimestamp = internalDate,
        priority = 3,
        false,
        plainBodyUri = "some/body/uri",
        preview = preview,
        text = textBody,
        hasAttachments = hasAttachments,
        answered = true,
        unread = isUnread,
        forwarded = false,
        encrypted = false,
        flaged = isStarred,
        syncStatus = 0,
        hasToBeSend = true,
        hidden = isHidden,
        flag = null,
        deleted = false,
        sentDate = null,
        size = null,
        false,
        downloadStatus = bodyDownloaded,
        mimeType = 2,
        contentDisposition = "",
        messageId = null,
        hasInlineAttachments = false,
        isFromFtsSearch = false,
        false,
        mailType = mailType,
        isMdnSent = false,
        linkedDateInFolder = null,
        isNew = isNew,
    )

    /**
     * mailId has no default, so every attachment must be tied to a mail explicitly.
     */
    fun attachmentEntity(
        id: Long = 0,
        mailId: Long
    ) = AttachmentEntity(
        id = id,
        mimeType = "image/jpeg",
        fileName = "IMG123.jpg",
        size = 123,
        loadingStatus = 2,
        localUrl = "../../Mail/1683709253051303804/Attachment/MF8x/TemporaryUrl",
        localFolderPath = "../../Mail/1683709253051303804/Attachment/MF8x",
        progress = 0,
        checkSum = "",
        mailId = mailId,
        hasCorruptedAttachment = false
    )

    /**
     * Each call gets a fresh random UUID as adRequestUuid unless one is passed. closeButtonDelay
     * is stored as showAfterAge.
     */
    fun inboxAdData(
        uuid: String = UUID.randomUUID().toString(),
        accountUid: String = "accountUuid",
        position: Int = 0,
        timestamp: Long = System.currentTimeMillis(),
        folderType: String = "inbox",
        campaignId: String = "campaignId",
        contentUrl: String = "contentUrl",
        clickTrackingUrls: List<String> = emptyList(),
        closeButtonDelay: Long = 0L
    ): InboxAdData =
        InboxAdData(
            adRequestUuid = uuid,
            position = position,
            sender = "sender",
            subject = "subject",
            text = "preview",
            promotionText = "promotext",
            messageType = MessageType.EMAIL_AD,
            landingUri = contentUrl,
            optoutUri = "optoutUrl",
            customParameter = emptyMap(),
            responseTimestamp = 0L,
            senderIconUri = "iconUrl",
            senderImageUri = "avatarIconUri",
            callToActionData = emptyList(),
            details = emptyList(),
            clickTrackingUrls = clickTrackingUrls,
            optout = false,
            sponsored = false,
            accountUid = accountUid,
            readStatus = 0L,
            isClicked = false,
            isContentReady = false,
            timestamp = timestamp,
            campaignId = campaignId,
            bannerId = "bannerId",
            originalFolderType = folderType,
            showAfterAge = closeButtonDelay,
            isFixedAdSlot = false,
            heightToWidthRatio = 0f,
            clientMessageId = "parentAdUuid",
        )

    /**
     * URLs are derived from id, so id 7 yields "url7", "clickUrl7" and the single tracking URL
     * "tracking7".
     */
    fun inboxAdImageEntity(
        id: Long,
        adId: Long,
        width: Int = 300,
        height: Int = 145
    ): InboxAdImage = InboxAdImage(
        id = id,
        parentAdId = adId,
        url = "url$id",
        clickUrl = "clickUrl$id",
        clickTrackingUrls = listOf("tracking$id"),
        width = width,
        height = height
    )

    /**
     * remoteFolderUid is derived from id, e.g. id 3 gives "remoteFolderUid3". The folder type is
     * stored through its value.
     */
    fun folderEntity(
        id: Long = 0L,
        accountId: Long = 1L,
        accountUid: String = "accountUid",
        unreadCount: Int = 0,
        totalMailCount: Int = 0,
        name: String = "name",
        path: String = "path",
        folderType: FolderType = FolderType.ImapFolder.Default,
        sortingPath: String = "sortingPath"
    ) = FolderEntity(
        id = id,
        remoteFolderUid = "remoteFolderUid$id",
        accountUid = accountUid,
        accountId = accountId,
        displayName = name,
        displayPath = path,
        type = folderType.value,
        unreadCount = unreadCount,
        sumCount = totalMailCount,
        hidden = false,
        deletedCount = -1L,
        lastVisitTime = 0L,
        lastMessageCount = 0,
        synchronizeMessage = false,
        sortingPath = sortingPath,
        versionId = "etag",
        lastEdited = -1,
        clientMessageId = 0,
    )

    /**
     * The default remoteUid reads the id parameter, e.g. id 5 gives "remoteFolderUid5". Display
     * name and path both come from the folder type's name, and sortKey is stored as otimestamp.
     */
    fun virtualFolderEntity(
        id: Long = 0L,
        accountId: Long = 1L,
        accountUid: String = "accountUid",
        remoteUid: String = "remoteFolderUid$id",
        unreadCount: Int = 0,
        totalMailCount: Int = 0,
        folderType: FolderType.VirtualFolder = FolderType.SmartFolder.General,
        lastVisit: Long = 0L,
        etag: String? = null,
        sortKey: Long? = null,
    ) = VirtualFolderEntity(
        id = id,
        remoteFolderUid = remoteUid,
        accountUid = accountUid,
        accountId = accountId,
        displayName = folderType.name,
        displayPath = folderType.name,
        remoteQueryId = "remoteQuery",
        unreadCount = unreadCount,
        sumCount = totalMailCount,
        lastVisitTime = lastVisit,
        etag = etag,
        otimestamp = sortKey,
        lastMessageCount = 123,
    )
}
