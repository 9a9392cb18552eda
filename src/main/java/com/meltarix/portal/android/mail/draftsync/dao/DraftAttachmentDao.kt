/*
 * Declares the one read of draft attachments, all rows of one revision; DraftDao inserts them
 * together with their revision.
 */
package com.meltarix.portal.android.mail.draftsync.dao

import androidx.room.Dao
import androidx.room.Query
import com.meltarix.portal.android.mail.draftsync.entities.DraftAttachment

@Dao
interface DraftAttachmentDao {

    @Query("select * from draft_attachment where revisionId = :revisionId")
    fun getAttachmentsForRevision(revisionId: Long): List<DraftAttachment>
}
