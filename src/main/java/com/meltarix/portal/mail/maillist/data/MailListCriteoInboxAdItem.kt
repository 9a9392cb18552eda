package com.meltarix.portal.mail.maillist.data

import com.meltarix.portal.mail.maillist.ads.CriteoInboxAdLoader

/**
 * A programmatic (Criteo) native inbox ad row; its ad is loaded for [adUnitId] through
 * [criteoInboxAdLoader] and cached under [uuid].
 */
data class MailListCriteoInboxAdItem(
    override val id: Long,
    override val accountId: Long,
    override val folderId: Long,
    override val uuid: String,
    override val mailType: String?,
    val adUnitId: String,
    val showVisuals: Boolean,
    val criteoInboxAdLoader: CriteoInboxAdLoader,
) : MailListContentItem(id)

/**
 * The row held for a Criteo inbox ad while its ad loads; it takes no space until the ad is there.
 */
data class MailListCriteoInboxAdItemPlaceholder(
    override val id: Long,
    val accountId: Long,
    val folderId: Long,
    val uuid: String,
    val adUnitId: String,
    val showVisuals: Boolean,
    val criteoInboxAdLoader: CriteoInboxAdLoader,
) : MailListItem(id)
