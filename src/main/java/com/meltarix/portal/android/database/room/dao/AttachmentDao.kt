/*
 * Declares Room reads and writes on attachment_entity, keyed by attachment id, by mail id, or by
 * account through a join with mail_entity. Room supplies the binding and row mapping for each. All
 * methods are blocking.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.meltarix.portal.android.database.room.entities.AttachmentEntity

@Dao
interface AttachmentDao {

    @Query("select * from attachment_entity where mailId = :mailId")
    fun getAttachments(mailId: Long): List<AttachmentEntity>

    /**
     * An empty list or set yields `in ()`, which SQLite accepts and which matches no row.
     */
    @Query("select * from attachment_entity where mailId in (:mailIds) and type in (:contentTypes)")
    fun getAttachments(mailIds: List<Long>, contentTypes: Set<Int>): List<AttachmentEntity>

    @Query("select * from attachment_entity where id = :attachmentId")
    fun getAttachment(attachmentId: Long): AttachmentEntity?

    @Query("select a.* from attachment_entity a inner join mail_entity m on m.id = a.mailId where m.account_id = :accountId")
    fun getAttachmentsOfAccount(accountId: Long): List<AttachmentEntity>

    @Query("update attachment_entity set localPathUri = :localPathUri, status = :status where id = :attachmentId")
    fun updateLocalPathUri(attachmentId: Long, localPathUri: String?, status: Int)

    @Insert
    fun insert(attachments: List<AttachmentEntity>)
}
