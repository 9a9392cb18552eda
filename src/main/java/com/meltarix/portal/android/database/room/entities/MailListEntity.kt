/*
 * Holds one mail-list row as mutable fields, with defaults for flags and optional values so
 * callers pass only the required ones. Equality and hashing look at a subset of fields only: the
 * mail and folder identity, folder name and type, preview, status flags, visibility, download
 * state, the one-click unsubscribe flag and the brand avatar. Two instances that differ only in
 * other fields, such as subject, sender or date, compare equal. The fields are var, so changing a
 * compared field while an instance sits in a hash set or map changes its hash.
 */
package com.meltarix.portal.android.database.room.entities

@Suppress("LongParameterList", "UnnecessaryAbstractClass", "EmptyDefaultConstructor")
open class MailListEntity(
    var id: Long = 0,
    var remoteMailUid: String,
    var folderId: Long,
    var accountUid: String,
    var accountId: Long,
    var subject: String?,
    var sender: String,
    var from: String?,
    var replyTo: String?,
    var to: String?,
    var cc: String?,
    var bcc: String?,
    var date: Long?,
    var internalDate: Long = 0,
    var priority: Int?,
    var dispositionNotificationExpected: Boolean = false,
    var bodyUri: String?,
    var preview: String?,
    var hasAttachments: Boolean = false,
    var hasNonInlineAttachments: Boolean = false,
    var isUnread: Boolean = false,
    var isForwarded: Boolean = false,
    var isAnswered: Boolean = false,
    var isStarred: Boolean = false,
    var syncStatus: Int,
    @Deprecated(
        message = "Use internalDate >= FolderEntity.syncPoint, to calculate if this mail is synced."
    )
    var isSynced: Boolean = false,
    var isVisible: Boolean = false,
    var isHidden: Int,
    var sealUri: String? = null,
    var isTrusted: Boolean = false,
    var trustedLogoId: String? = null,
    var trustedCheckId: String? = null,
    var shouldShowPictures: Boolean = false,
    var bodyDownloaded: Int,
    var previewDownloaded: Int?,
    var mailBodyUri: String?,
    var pgpType: String?,
    var hasImages: Boolean = false,
    var hasHtmlDisplayPart: Boolean = false,
    var hasDisplayParts: Boolean = false,
    var mailType: String,
    var isOneClickNewsletterUnsubscription: Boolean = false,
    var newsletterUnsubscribeUri: String? = null,
    var folderName: String? = null,
    var folderType: String? = null,
    var isNew: Boolean = false,
    var brandAvatarUri: String? = null,
) {
    // Declared outside the constructor, so it is only set by assignment after construction, and it
    // plays no part in equals or hashCode.
    var virtualFolderTypes: String? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MailListEntity) {
            return false
        }
        // The is-check above also accepts subclasses; comparing the runtime classes makes a
        // subclass instance unequal to a base instance, which keeps equals symmetric for this open
        // class.
        if (other::class.java != this::class.java) {
            return false
        }
        return remoteMailUid == other.remoteMailUid &&
            folderId == other.folderId &&
            folderName == other.folderName &&
            folderType == other.folderType &&
            preview == other.preview &&
            isUnread == other.isUnread &&
            isForwarded == other.isForwarded &&
            isAnswered == other.isAnswered &&
            isStarred == other.isStarred &&
            isVisible == other.isVisible &&
            isHidden == other.isHidden &&
            shouldShowPictures == other.shouldShowPictures &&
            bodyDownloaded == other.bodyDownloaded &&
            previewDownloaded == other.previewDownloaded &&
            isOneClickNewsletterUnsubscription == other.isOneClickNewsletterUnsubscription &&
            brandAvatarUri == other.brandAvatarUri
    }

    // Folds the same fields as equals, multiplying by 31 before each addition; Int overflow wraps
    // silently. Nullable fields hash to 0 when null.
    override fun hashCode(): Int {
        var result = remoteMailUid.hashCode()
        result = 31 * result + folderId.hashCode()
        result = 31 * result + folderName.hashCode()
        result = 31 * result + folderType.hashCode()
        result = 31 * result + preview.hashCode()
        result = 31 * result + isUnread.hashCode()
        result = 31 * result + isForwarded.hashCode()
        result = 31 * result + isAnswered.hashCode()
        result = 31 * result + isStarred.hashCode()
        result = 31 * result + isVisible.hashCode()
        // An Int hashes to itself, so isHidden and bodyDownloaded are added directly; for example,
        // with result 10 and isHidden 2, this gives 31 * 10 + 2 = 312.
        result = 31 * result + isHidden
        result = 31 * result + shouldShowPictures.hashCode()
        result = 31 * result + bodyDownloaded
        result = 31 * result + previewDownloaded.hashCode()
        result = 31 * result + isOneClickNewsletterUnsubscription.hashCode()
        result = 31 * result + brandAvatarUri.hashCode()
        return result
    }
}
