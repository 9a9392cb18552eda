package com.meltarix.portal.android.database.room.dao

import com.meltarix.portal.android.database.room.entities.InboxAdImage
import kotlinx.coroutines.flow.Flow

abstract class InboxAdImageDao {

    /**
     * Throws SQLiteConstraintException when an image's ad is not stored.
     */
    abstract fun insertInboxAdImages(images: List<InboxAdImage>): List<Long>

    abstract fun getImagesOfAccountFlow(accountUuid: String): Flow<List<InboxAdImage>>
}
