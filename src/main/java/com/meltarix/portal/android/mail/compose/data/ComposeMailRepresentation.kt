package com.meltarix.portal.android.mail.compose.data

/**
 * The mail on the compose screen: sender identity, recipient lines as typed (comma separated),
 * subject, body (HTML from the editor) and options.
 */
data class ComposeMailRepresentation(
    val fromIdentity: ComposeIdentity,
    val toAddresses: String = "",
    val carbonCopyAddresses: String = "",
    val blindCarbonCopyAddresses: String = "",
    val subject: String = "",
    val messageWasForwarded: Boolean = false,
    val priorityCompose: ComposeMailPriority = ComposeMailPriority.NORMAL,
    val readReceiptEnabled: Boolean = false,
    val composeMailBody: String = "",
    val composeMailData: ComposeMailData,
    val isEncrypted: Boolean = false
)
