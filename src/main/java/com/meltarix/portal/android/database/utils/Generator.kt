/*
 * Builds Room entity objects for mails, attachments, inbox ads, ad images, folders and virtual
 * folders with fixed or random default values, so callers override only the fields that matter to
 * them. Ad mails go through the same constructor path as ordinary mails. Several identifiers and
 * URLs are derived from the id argument. Default timestamps, UUIDs and random strings are
 * evaluated anew on each call, so two calls with identical arguments can still produce objects
 * that differ.
 */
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
     * Pool for random text: upper- and lowercase ASCII letters, digits and the eight punctuation
     * characters listed in the string.
     */
    private val allowedChars = (('A'..'Z') + ('a'..'z') + ('0'..'9') + "!§\$%&/()".toList())

    /**
     * Returns the prefix followed by length characters, each drawn independently from
     * allowedChars, so the result is the prefix length plus length long; for example "mail db
     * subject" with the default 100 gives 115 characters.
     */
    private fun randomString(prefix: String = "", length: Int = 100) =
        prefix + (1..length)
            .map { allowedChars.random() }
            .joinToString("")

    /**
     * Builds an ad-type mail by passing its fourteen arguments positionally to mailEntity, so
     * their order here must match that signature; isNew, textBody, hasAttachments and preview take
     * mailEntity's defaults. A null accountUid becomes the account id as text, e.g. accountId 1
     * gives "1".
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
     * Each call gets a new random subject, and also a random from, sender, text body and preview
     * unless these are passed. With accountUid left null it falls back to accountId as text, so
     * the defaults yield "123". Recipients, priority, body URI and the remaining status flags are
     * fixed.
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
        replyTo = null,
        to = "some@recipient.example",
        cc = "cc@recipient.example",
        bcc = "bcc@recipient.example",
        date = date,
        internalDate = internalDate,
        priority = 3,
        bodyUri = "some/body/uri",
        preview = preview,
        textBody = textBody,
        hasAttachments = hasAttachments,
        isAnswered = true,
        isUnread = isUnread,
        isForwarded = false,
        isStarred = isStarred,
        syncStatus = 0,
        isHidden = isHidden,
        bodyDownloaded = bodyDownloaded,
        previewDownloaded = null,
        mailBodyUri = null,
        pgpType = null,
        mailType = mailType,
        isNew = isNew,
    )

    /**
     * mailId has no default, so the caller must supply the owning mail's id; the other metadata,
     * including both relative URIs, is constant.
     */
    fun attachmentEntity(
        id: Long = 0,
        mailId: Long
    ) = AttachmentEntity(
        id = id,
        contentType = "image/jpeg",
        name = "IMG123.jpg",
        size = 123,
        status = 2,
        localPathUri = "../../Mail/1683709253051303804/Attachment/MF8x/TemporaryUrl",
        uri = "../../Mail/1683709253051303804/Attachment/MF8x",
        mailId = mailId,
    )

    /**
     * Each call draws a new random UUID unless one is passed. The accountUid argument is stored as
     * accountUuid. expiresAt is set to the largest Long value.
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
            uuid = uuid,
            accountUuid = accountUid,
            folderType = folderType,
            position = position,
            type = MessageType.EMAIL_AD,
            sender = "sender",
            subject = "subject",
            preview = "preview",
            contentUrl = contentUrl,
            iconUrl = "iconUrl",
            avatarIconUri = "avatarIconUri",
            optoutUrl = "optoutUrl",
            campaignId = campaignId,
            bannerId = "bannerId",
            ppid = null,
            clickTrackingUrls = clickTrackingUrls,
            closeButtonDelay = closeButtonDelay,
            timestamp = timestamp,
            expiresAt = Long.MAX_VALUE,
        )

    /**
     * URLs are built from id so images stay distinguishable: id 7 gives url "url7", clickUrl
     * "clickUrl7" and the single tracking URL "tracking7".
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
     * remoteFolderUid is derived from id, so id 0 yields "remoteFolderUid0", and the stored type
     * is folderType.value. Each folder has syncing off, no refresh running and parentFolderId -1.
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
        name = name,
        path = path,
        type = folderType.value,
        unreadCount = unreadCount,
        totalMailCount = totalMailCount,
        isSyncEnabled = false,
        parentFolderId = -1L,
        currentlyRefreshing = false,
        sortingPath = sortingPath,
        etag = "etag",
        expireDays = null,
    )

    /**
     * The remoteUid default reads the id parameter, so id 5 with no remoteUid gives
     * "remoteFolderUid5". Both name and type are taken from folderType.name.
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
        remoteUid = remoteUid,
        accountUid = accountUid,
        accountId = accountId,
        name = folderType.name,
        type = folderType.name,
        unreadCount = unreadCount,
        totalMailCount = totalMailCount,
        lastVisit = lastVisit,
        etag = etag,
    )
}
