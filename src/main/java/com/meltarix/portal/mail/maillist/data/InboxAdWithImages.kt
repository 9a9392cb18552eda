package com.meltarix.portal.mail.maillist.data

import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.android.database.room.entities.InboxAdImage

/**
 * A stored inbox ad with its images.
 */
data class InboxAdWithImages(
    val inboxAdData: InboxAdData,
    val images: List<InboxAdImage>
)
