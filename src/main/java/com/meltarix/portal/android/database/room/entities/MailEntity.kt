/*
 * Maps one mail row of the Room table "mail_entity" and converts between it and Android
 * ContentValues. The constructor passes almost every argument straight to MailListEntity, and this
 * class adds only the text body column and a PGP type constant. There are two ways in from
 * ContentValues: toMailEntity builds a whole new entity, while updateByValues changes an existing
 * one in place. Both use the same key spelling, which often differs from the property names.
 */
package com.meltarix.portal.android.database.room.entities

import android.content.ContentValues
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Every mail must point to an existing account, matched on both id and uid, and to an existing
 * folder. Because of the cascades, deleting an account or folder row also deletes its mails, and
 * changing a parent key rewrites the child columns. The composite index on folderId and id serves
 * lookups of mails within one folder.
 */
@Entity(
    tableName = "mail_entity",
    indices = [
        Index("remote_mail_uid"),
        Index("folderId", "id"),
        Index("bcc"),
        Index("cc"),
        Index("replyTo")
    ],
    foreignKeys = [
        ForeignKey(
            entity = AccountEntity::class,
            parentColumns = ["id", "uid"],
            childColumns = ["account_id", "account_uid"],
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = FolderEntity::class,
            parentColumns = ["id"],
            childColumns = ["folderId"],
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * The arguments are passed on to MailListEntity in its own parameter order. The literal false
 * fills the slot between syncStatus and isVisible, so no caller can set that value through this
 * constructor. textBody is not passed on and is kept here instead.
 */
open class MailEntity(
    id: Long = 0,

    remoteMailUid: String,

    folderId: Long,

    accountUid: String,

    accountId: Long,

    subject: String?,

    sender: String,

    from: String?,

    replyTo: String?,

    to: String?,

    cc: String?,

    bcc: String?,

    date: Long?,

    internalDate: Long = 0L,

    priority: Int?,

    dispositionNotificationExpected: Boolean = false,

    bodyUri: String?,

    preview: String?,

    textBody: String?,

    hasAttachments: Boolean = false,

    hasNonInlineAttachments: Boolean = false,

    isUnread: Boolean = false,

    isForwarded: Boolean = false,

    isAnswered: Boolean = false,

    isStarred: Boolean = false,

    syncStatus: Int,

    isVisible: Boolean = false,

    isHidden: Int,

    sealUri: String? = null,

    isTrusted: Boolean = false,

    trustedLogoId: String? = null,

    trustedCheckId: String? = null,

    shouldShowPictures: Boolean = false,

    bodyDownloaded: Int,

    previewDownloaded: Int?,

    mailBodyUri: String?,

    pgpType: String?,

    hasImages: Boolean = false,

    hasHtmlDisplayPart: Boolean = false,

    hasDisplayParts: Boolean = false,

    mailType: String,

    isOneClickNewsletterUnsubscription: Boolean = false,

    newsletterUnsubscribeUri: String? = null,

    folderName: String? = null,

    folderType: String? = null,

    isNew: Boolean = false,

    brandAvatarUri: String? = null
) : MailListEntity(
    id,
    remoteMailUid,
    folderId,
    accountUid,
    accountId,
    subject,
    sender,
    from,
    replyTo,
    to,
    cc,
    bcc,
    date,
    internalDate,
    priority,
    dispositionNotificationExpected,
    bodyUri,
    preview,
    hasAttachments,
    hasNonInlineAttachments,
    isUnread,
    isForwarded,
    isAnswered,
    isStarred,
    syncStatus,
    false,
    isVisible,
    isHidden,
    sealUri,
    isTrusted,
    trustedLogoId,
    trustedCheckId,
    shouldShowPictures,
    bodyDownloaded,
    previewDownloaded,
    mailBodyUri,
    pgpType,
    hasImages,
    hasHtmlDisplayPart,
    hasDisplayParts,
    mailType,
    isOneClickNewsletterUnsubscription,
    newsletterUnsubscribeUri,
    folderName,
    folderType,
    isNew,
    brandAvatarUri
) {
    // The column is stored as "textbody", all in lower case, and the ContentValues paths use the
    // same key.
    @ColumnInfo(name = "textbody")
    var textBody = textBody

    // The value holds the string form of the PGP type, and that is the form stored in the pgpType
    // column.
    enum class PgpType(val value: String) {
        MIME("pgp/mime")
    }

    // Applies a partial update: only keys that are present in values are copied, so every absent
    // key leaves its field unchanged. A key that is present with a null value is still assigned.
    // The key names follow the ContentValues spelling, not the property names.
    fun updateByValues(values: ContentValues) {
        if (values.containsKey("hasAttachments")) {
            this.hasAttachments = values.getAsBoolean("hasAttachments")
        }
        if (values.containsKey("hasNonInlineAttachments")) {
            this.hasNonInlineAttachments = values.getAsBoolean("hasNonInlineAttachments")
        }
        if (values.containsKey("isUnread")) {
            this.isUnread = values.getAsBoolean("isUnread")
        }
        if (values.containsKey("syncStatus")) {
            this.syncStatus = values.getAsInteger("syncStatus")
        }
        if (values.containsKey("isAnswered")) {
            this.isAnswered = values.getAsBoolean("isAnswered")
        }
        if (values.containsKey("isForwarded")) {
            this.isForwarded = values.getAsBoolean("isForwarded")
        }
        // The key is in snake case, unlike most keys here. It matches the indexed column name.
        if (values.containsKey("remote_mail_uid")) {
            this.remoteMailUid = values.getAsString("remote_mail_uid")
        }
        if (values.containsKey("bodyDownloaded")) {
            this.bodyDownloaded = values.getAsInteger("bodyDownloaded")
        }
        // The key is "preview_downloaded", with an underscore, while the property is
        // previewDownloaded.
        if (values.containsKey("preview_downloaded")) {
            this.previewDownloaded = values.getAsInteger("preview_downloaded")
        }
        if (values.containsKey("textbody")) {
            this.textBody = values.getAsString("textbody")
        }
        if (values.containsKey("preview")) {
            this.preview = values.getAsString("preview")
        }
        // Two separate URIs are involved. "mailBodyURI" fills mailBodyUri, and the plain key
        // "body" fills bodyUri.
        if (values.containsKey("mailBodyURI")) {
            this.mailBodyUri = values.getAsString("mailBodyURI")
        }
        if (values.containsKey("body")) {
            this.bodyUri = values.getAsString("body")
        }
        if (values.containsKey("hasImages")) {
            this.hasImages = values.getAsBoolean("hasImages")
        }
        if (values.containsKey("shouldShowPictures")) {
            this.shouldShowPictures = values.getAsBoolean("shouldShowPictures")
        }
        if (values.containsKey("isStarred")) {
            this.isStarred = values.getAsBoolean("isStarred")
        }
        if (values.containsKey("isVisible")) {
            this.isVisible = values.getAsBoolean("isVisible")
        }
        if (values.containsKey("isHidden")) {
            this.isHidden = values.getAsInteger("isHidden")
        }
        if (values.containsKey("folderId")) {
            this.folderId = values.getAsLong("folderId")
        }
        if (values.containsKey("dispositionNotificationExpected")) {
            this.dispositionNotificationExpected =
                values.getAsBoolean("dispositionNotificationExpected")
        }
        // Only the last path segment is kept. For example, "INBOX/Work/Projects" gives "Projects"
        // and "INBOX" stays "INBOX". A trailing slash, as in "INBOX/", gives "", and a null value
        // also gives "" because it is turned into an empty string before the split.
        if (values.containsKey("folderPath")) {
            this.folderName = values.getAsString("folderPath").orEmpty()
                .split("/")
                .last()
        }
        // A null folderType is stored as "" here. toMailEntity keeps null in the same case.
        if (values.containsKey("folderType")) {
            this.folderType = values.getAsString("folderType").orEmpty()
        }
        if (values.containsKey("isNew")) {
            this.isNew = values.getAsBoolean("isNew")
        }
        if (values.containsKey("brandAvatarUri")) {
            this.brandAvatarUri = values.getAsString("brandAvatarUri")
        }
    }

    // The extension lives in the companion, so callers outside this class must import
    // MailEntity.Companion.toMailEntity or call it within a companion scope.
    companion object {

        /**
         * Builds a new entity from a full set of values. id is not read, so it keeps its default
         * of 0.
         */
        fun ContentValues.toMailEntity(): MailEntity {
            // Missing optional keys fall back to fixed values: sender becomes "", priority becomes
            // -1, isHidden and previewDownloaded become 0, mailType becomes "email", and several
            // flags become false. Keys passed without an elvis fallback into non-null parameters,
            // such as hasAttachments, isUnread, syncStatus and bodyDownloaded, must be present.
            // The source keys "email_from", "email_to" and "trusted" fill from, to and isTrusted.
            // folderName takes the last "/" segment of "folderPath", the same way updateByValues
            // does.
            return MailEntity(
                remoteMailUid = getAsString("remote_mail_uid"),
                folderId = getAsLong("folderId"),
                folderName = getAsString("folderPath").orEmpty().split("/").last(),
                folderType = getAsString("folderType"),
                accountUid = getAsString("account_uid"),
                accountId = getAsLong("account_id"),
                subject = getAsString("subject"),
                sender = getAsString("sender") ?: "",
                from = getAsString("email_from"),
                replyTo = getAsString("replyTo"),
                to = getAsString("email_to"),
                cc = getAsString("cc"),
                bcc = getAsString("bcc"),
                date = getAsLong("date"),
                internalDate = getAsLong("internalDate"),
                priority = getAsInteger("priority") ?: -1,
                dispositionNotificationExpected = getAsBoolean("dispositionNotificationExpected") ?: false,
                bodyUri = getAsString("body"),
                preview = getAsString("preview"),
                textBody = getAsString("textbody"),
                hasAttachments = getAsBoolean("hasAttachments"),
                hasNonInlineAttachments = getAsBoolean("hasNonInlineAttachments") ?: false,
                isUnread = getAsBoolean("isUnread"),
                isForwarded = getAsBoolean("isForwarded"),
                isAnswered = getAsBoolean("isAnswered"),
                isStarred = getAsBoolean("isStarred"),
                syncStatus = getAsInteger("syncStatus"),
                isVisible = getAsBoolean("isVisible"),
                isHidden = getAsInteger("isHidden") ?: 0,
                sealUri = getAsString("sealUri"),
                isTrusted = getAsBoolean("trusted") ?: false,
                trustedLogoId = getAsString("trustedLogoId"),
                trustedCheckId = getAsString("trustedCheckId"),
                shouldShowPictures = getAsBoolean("shouldShowPictures") ?: false,
                bodyDownloaded = getAsInteger("bodyDownloaded"),
                previewDownloaded = getAsInteger("preview_downloaded") ?: 0,
                mailBodyUri = getAsString("mailBodyURI"),
                pgpType = getAsString("pgpType"),
                hasImages = getAsBoolean("hasImages") ?: false,
                hasHtmlDisplayPart = getAsBoolean("hasHtmlDisplayPart") ?: false,
                hasDisplayParts = getAsBoolean("hasDisplayParts") ?: false,
                mailType = getAsString("mailType") ?: "email",
                isOneClickNewsletterUnsubscription = getAsBoolean("isOneClickNewsletterUnsubscription")
                    ?: false,
                newsletterUnsubscribeUri = getAsString("newsletterUnsubscribeUri"),
                isNew = getAsBoolean("isNew"),
                brandAvatarUri = getAsString("brandAvatarUri")
            )
        }
    }
}
