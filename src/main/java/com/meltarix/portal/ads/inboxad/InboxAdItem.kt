package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.android.database.room.entities.InboxAdData

/**
 * An inbox ad among the mails of a list, dated so that sorting by date puts it at its place;
 * [inboxAdResponse] is the stored ad (null for an ad row already in the mail table).
 */
data class InboxAdItem(
    override val internalDate: Long,
    val inboxAdResponse: InboxAdData? = null,
) : Item(internalDate)
