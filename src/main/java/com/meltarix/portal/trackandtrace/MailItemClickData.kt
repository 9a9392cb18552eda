package com.meltarix.portal.trackandtrace

/**
 * A mail opened from the orders list: [mailsIds] are the uids of the list's mails the mail view
 * pages through, [clickedMailId] the local id of the one opened.
 */
data class MailItemClickData(
    val mailsIds: List<String>,
    val folderId: Long,
    val clickedMailId: Long,
)
