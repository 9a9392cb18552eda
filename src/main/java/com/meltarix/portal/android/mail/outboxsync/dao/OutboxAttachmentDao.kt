/*
 * Reads one mail's attachment rows by mailId; Room implements the query in
 * OutboxAttachmentDao_Impl.
 */
package com.meltarix.portal.android.mail.outboxsync.dao

import androidx.room.Dao
import androidx.room.Query
import com.meltarix.portal.android.mail.outboxsync.entities.OutboxAttachment

@Dao
interface OutboxAttachmentDao {

    @Query("select * from outbox_attachment where mailId = :mailId")
    fun getAttachmentsForMail(mailId: Long): List<OutboxAttachment>
}
