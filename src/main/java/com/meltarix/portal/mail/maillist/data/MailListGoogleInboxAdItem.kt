package com.meltarix.portal.mail.maillist.data

/**
 * A programmatic (Google) inbox ad row whose ad is loaded for [adUnitId]; [showVisuals] tells
 * whether its images are shown.
 */
data class MailListGoogleInboxAdItem(
    override val id: Long,
    override val accountId: Long,
    override val folderId: Long,
    override val uuid: String,
    override val mailType: String?,
    val adUnitId: String,
    val showVisuals: Boolean,
) : MailListContentItem(id)

/**
 * The row held for a Google inbox ad while its ad loads; it takes no space.
 */
data class MailListGoogleInboxAdItemPlaceholder(
    override val id: Long,
    val uuid: String,
) : MailListItem(id)
