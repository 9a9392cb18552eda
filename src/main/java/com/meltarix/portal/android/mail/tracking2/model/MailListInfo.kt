package com.meltarix.portal.android.mail.tracking2.model

/**
 * The mail list shown in an expose event. totalMessageCount is the number of rendered list items
 * (ads included), messageCountTotal the stored number of mails of the list.
 */
class MailListInfo(
    val listType: String?,
    val folderType: String?,
    val unreadCount: Int? = null,
    adMessageCount: Int? = null,
    totalMessageCount: Int? = null,
    messageCountTotal: Int? = null,
    val favoriteCount: Int? = null
) : AdditionalTracking2Info {
    val inboxAdCount: Int? = adMessageCount
    val renderedCount: Int? = totalMessageCount
    val mailItemCount: Int? = messageCountTotal
}
