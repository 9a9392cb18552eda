package com.meltarix.portal.trackandtrace

/**
 * An item of the orders list: an order with its shipments, a mail, or the empty-order
 * placeholder.
 */
interface ShippableRepresentation {

    /**
     * The item's shipments in display order; mails and the placeholder have none.
     */
    fun provideShipments(): List<Any> = emptyList()
}
