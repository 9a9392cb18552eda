package com.meltarix.portal.android.mail.trackandtrace

import android.content.Context
import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.database.room.entities.InboxAdImage
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.ShipmentEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.TrackingEntity
import com.meltarix.portal.android.mail.trusteddialog.TrustedConfiguration
import java.util.Date

/**
 * An item of the orders list.
 */
interface Shippable

/**
 * A shipment of an order with its tracking events, newest first.
 */
data class Shipment(val shipment: ShipmentEntity, val trackingHistory: List<TrackingEntity>)

data class Order(
    val orderId: String,
    val accountUid: String,
    val source: String?,
    val description: String?,
    val orderCreationTimestamp: Date?,
    val orderModificationTimestamp: Date?,
    val unreadMailCounts: Int,
    val brandAvatarUri: String?,
    val sealUri: String?,
    val isTrustedSender: Boolean,
    val mailUids: List<String>,
    val shipments: List<Shipment>,
) : Shippable

/**
 * A shopping mail without an order of its own. [mailId] is its row in the orders list, [id] the stored mail.
 */
data class Mail(
    val mailId: String,
    val id: Long,
    val mailUid: String,
    val accountId: Long,
    val folderId: Long,
    val subject: String?,
    val sender: String?,
    val internalDate: Long,
    val priority: Int,
    val preview: String?,
    val hasAttachments: Boolean,
    val isUnread: Boolean,
    val isForwarded: Boolean,
    val isAnswered: Boolean,
    val isStarred: Boolean,
    val trustedLogoId: String?,
    val sealUri: String?,
    val isTrusted: Boolean,
    val pgpType: String?,
    val previewDownloaded: Int,
    val brandAvatarUri: String?,
    val attachments: List<AttachmentEntity>,
) : Shippable {

    var trustedConfiguration: TrustedConfiguration = TrustedConfiguration()

    /** A trusted sender's mail shows its seal when it has one, and the sender's brand avatar. */
    fun createTrustedConfiguration() = TrustedConfiguration(
        shouldShowTrustedSeal = isTrusted && !sealUri.isNullOrEmpty(),
        trustedSealUrl = sealUri,
        trustedAvatarUrl = if (isTrusted) brandAvatarUri else null,
    )

    companion object {
        /**
         * [attachments] maps stored mail ids to their attachments; the mail takes its own.
         */
        @Suppress("UNUSED_PARAMETER")
        fun fromMailListEntity(
            mailId: String,
            mailListEntity: MailListEntity,
            attachments: Map<Long, List<AttachmentEntity>>,
            context: Context,
        ) = Mail(
            mailId = mailId,
            id = mailListEntity.id,
            mailUid = mailListEntity.remoteMailUid,
            accountId = mailListEntity.accountId,
            folderId = mailListEntity.folderId,
            subject = mailListEntity.subject,
            sender = mailListEntity.sender,
            internalDate = mailListEntity.internalDate,
            priority = mailListEntity.priority ?: 0,
            preview = mailListEntity.preview,
            hasAttachments = mailListEntity.hasAttachments,
            isUnread = mailListEntity.isUnread,
            isForwarded = mailListEntity.isForwarded,
            isAnswered = mailListEntity.isAnswered,
            isStarred = mailListEntity.isStarred,
            trustedLogoId = mailListEntity.trustedLogoId,
            sealUri = mailListEntity.sealUri,
            isTrusted = mailListEntity.isTrusted,
            pgpType = mailListEntity.pgpType,
            previewDownloaded = mailListEntity.previewDownloaded ?: 0,
            brandAvatarUri = mailListEntity.brandAvatarUri,
            attachments = attachments[mailListEntity.id].orEmpty(),
        )
    }
}

/**
 * A row whose mail or order is not (yet) stored; the list shows nothing for it.
 */
class EmptyOrder : Shippable

/**
 * An ad placed in the orders list; [mailType] is its ad type.
 */
interface OrderAdShippable : Shippable {
    val id: String
    val mailType: String
    val accountUid: String
}

/**
 * A mail-like inbox ad; its content is filled in from the stored ad with the same uuid.
 */
data class OrderInboxAdItem(
    override val id: String,
    override val mailType: String,
    override val accountUid: String,
) : OrderAdShippable {
    var adId: Long = 0
    var adUuid: String? = null
    var optOutUri: String? = null
    var iconUri: String? = null
    var subject: String? = null
    var previewText: String? = null
    var isRead: Boolean = false
    var sender: String? = null
    var avatarIconUri: String? = null
    var isFallback: Boolean = false
    var images: List<InboxAdImage> = emptyList()
}

/**
 * A programmatic (native) ad slot; [adUnitId] names the ad unit to load into it.
 */
data class OrderPibaAdItem(
    override val id: String,
    override val mailType: String,
    override val accountUid: String,
) : OrderAdShippable {
    var adId: Long = 0
    var adUuid: String? = null
    var adUnitId: String? = null
    var showVisuals: Boolean = false
    var accountId: Long = 0
}
