package com.meltarix.portal.trackandtrace

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.trackandtrace.Mail
import com.meltarix.portal.android.mail.trackandtrace.Order
import com.meltarix.portal.android.mail.trackandtrace.OrderAdShippable
import com.meltarix.portal.android.mail.trackandtrace.OrderInboxAdItem
import com.meltarix.portal.android.mail.trackandtrace.OrderPibaAdItem
import com.meltarix.portal.android.mail.trackandtrace.Shipment
import com.meltarix.portal.helper.ConversionHelper
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.model.MessageType
import javax.inject.Inject

/**
 * Turns the orders list's items into what its rows show: orders, mails shown on their own, and the
 * ads placed between them as mail list items.
 */
class OrderConverter @Inject constructor(
    private val conversionHelper: ConversionHelper,
    private val preferences: Preferences,
) {

    /** The order's source is the shop; its shipments keep their order. */
    fun convertOrderToRepresentation(order: Order): OrderRepresentation = OrderRepresentation(
        orderId = order.orderId,
        shopName = order.source,
        orderDescription = order.description,
        shipments = order.shipments.map(::convertShipment),
        mailUids = order.mailUids,
        unreadMailCount = order.unreadMailCounts,
        modificationTimestamp = (order.orderModificationTimestamp ?: order.orderCreationTimestamp)?.time,
        isTrustedSender = order.isTrustedSender,
        sealUri = order.sealUri,
        brandAvatarUri = order.brandAvatarUri,
    )

    private fun convertShipment(shipment: Shipment) = with(shipment.shipment) {
        ShipmentRepresentation(
            carrier = carrier,
            carrierSupported = carrierSupported,
            shipmentDescription = description,
            trackingState = trackingState,
            trackingStateDetailed = trackingStateDetailed,
            trackingGenericUrl = trackingGenericUrl,
        )
    }

    /**
     * A mail of the orders list with its contact picture and colour (a trusted sender's brand
     * avatar when it has one) and its attachments.
     */
    fun convertMailToRepresentation(mail: Mail, contactBadgeHelper: ContactBadgeHelper): MailRepresentation {
        val trustedConfiguration = mail.createTrustedConfiguration()
        val badgeIdentifier = contactBadgeHelper.extractBadgeIdentifier(mail.trustedLogoId, mail.sender)
        return MailRepresentation(
            mailId = mail.id,
            mailUid = mail.mailUid,
            folderId = mail.folderId,
            subject = mail.subject,
            sender = mail.sender,
            internalDate = mail.internalDate,
            priority = mail.priority,
            preview = mail.preview,
            hasAttachments = mail.hasAttachments,
            isUnread = mail.isUnread,
            isForwarded = mail.isForwarded,
            isAnswered = mail.isAnswered,
            isStarred = mail.isStarred,
            trustedLogoId = mail.trustedLogoId,
            sealUri = mail.sealUri,
            pgpType = mail.pgpType,
            previewDownloaded = mail.previewDownloaded,
            contactUri = contactBadgeHelper.createContactPictureOptional(badgeIdentifier, trustedConfiguration),
            contactColor = contactBadgeHelper.generateContactColor(mail.sender),
            trustedConfiguration = trustedConfiguration,
            // The row picks each attachment's icon from its content type.
            attachments = mail.attachments.map {
                AttachmentRepresentation(it.id, it.name, it.mailId, 0, it.contentType.orEmpty())
            },
            brandAvatarUri = mail.brandAvatarUri,
        )
    }

    /**
     * An ad of the orders list as the mail list's ad rows take it: an inbox ad once its content is
     * stored, a programmatic ad once its ad unit is known (Google or Criteo by its type); null
     * otherwise. The ads' folder is the account's orders folder, which has no local id.
     */
    fun convertOrderAdShippableItemToMailListItem(
        adLoaderWrapper: ProgrammaticInboxAdLoaderWrapper,
        item: OrderAdShippable,
    ): MailListItem? = when (item) {
        is OrderInboxAdItem -> item.adUuid?.let { uuid ->
            MailListInboxAdItem(
                id = item.adId,
                accountId = accountIdOf(item.accountUid),
                folderId = NO_FOLDER_ID,
                uuid = uuid,
                mailType = item.mailType,
                sender = item.sender,
                optOutUri = item.optOutUri.orEmpty(),
                images = item.images,
                isFallback = item.isFallback,
            )
        }
        is OrderPibaAdItem -> {
            val uuid = item.adUuid
            val adUnitId = item.adUnitId
            when {
                uuid == null || adUnitId == null -> null
                MessageType.isGoogleAd(item.mailType) -> MailListGoogleInboxAdItem(
                    item.adId, item.accountId, NO_FOLDER_ID, uuid, item.mailType, adUnitId, item.showVisuals,
                )
                MessageType.isCriteoAd(item.mailType) -> MailListCriteoInboxAdItem(
                    item.adId, item.accountId, NO_FOLDER_ID, uuid, item.mailType, adUnitId, item.showVisuals,
                    adLoaderWrapper.criteoInboxAdLoader,
                )
                else -> null
            }
        }
        else -> null
    }

    private fun accountIdOf(accountUid: String): Long =
        preferences.accounts.firstOrNull { it.uuid == accountUid }?.id ?: NO_ACCOUNT_ID

    private companion object {
        const val NO_FOLDER_ID = -1L
        const val NO_ACCOUNT_ID = -1L
    }
}
