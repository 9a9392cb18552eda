package com.meltarix.portal.mail.maillist.data

import com.meltarix.portal.android.database.room.entities.InboxAdImage

/**
 * An inbox ad placed between the mails (a stored ad of the ad service, or the fallback of a
 * programmatic ad without fill). [optOutUri] is the advertiser's opt-out page, empty without one;
 * [contactColor] is set when the list is styled, from the sender.
 */
data class MailListInboxAdItem(
    override val id: Long,
    override val accountId: Long,
    override val folderId: Long,
    override val uuid: String,
    override val mailType: String?,
    val sender: String?,
    val optOutUri: String,
    val images: List<InboxAdImage> = emptyList(),
    val isFallback: Boolean = false,
    var contactColor: Int = 0,
) : MailListContentItem(id)
