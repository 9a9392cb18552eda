package com.meltarix.portal.android.mail.tracking

/**
 * Data of a list item whose display is tracked: a trusted sender's mail, or a mail with
 * promotional (schema.org) content of a trusted sender.
 */
sealed class TrackingData {

    /**
     * folderId and folderType (a FolderType value) tell which folder showed the mail, when known.
     */
    data class TrustedMailData(
        val trustedLogoId: String,
        val trustedCheckId: String,
        val folderId: String?,
        val folderType: Int?,
    ) : TrackingData()

    data class PGAMailData(
        val accountId: Long,
        val mailId: Long,
        val mailUID: String,
        val uuid: String,
        val cid: String,
        val trustedLogoId: String,
        val trustedSenderCheckId: String,
        val schemaOrgProperties: String,
        val schemaOrgPropertiesDisplayed: String,
        val folderName: String,
        val eventPosition: Int,
    ) : TrackingData()

    /**
     * An item of the orders list: an order, or a mail shown there, named by its id.
     */
    data class OrderData(val orderId: String) : TrackingData()
}
