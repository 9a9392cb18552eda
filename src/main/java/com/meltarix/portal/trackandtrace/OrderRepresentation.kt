package com.meltarix.portal.trackandtrace

/**
 * An order as the orders list shows it: the shop it came from, what was ordered and its shipments;
 * its row also shows the unread mails, the last change and the shop's trusted seal and avatar, and a
 * click searches the order's mails ([mailUids]).
 */
data class OrderRepresentation(
    val orderId: String,
    val shopName: String?,
    val orderDescription: String?,
    val shipments: List<ShipmentRepresentation>,
    val mailUids: List<String> = emptyList(),
    val unreadMailCount: Int = 0,
    val modificationTimestamp: Long? = null,
    val isTrustedSender: Boolean = false,
    val sealUri: String? = null,
    val brandAvatarUri: String? = null,
) : ShippableRepresentation {

    override fun provideShipments(): List<Any> = shipments
}
