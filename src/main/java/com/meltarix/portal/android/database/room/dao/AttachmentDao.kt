package com.meltarix.portal.android.database.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.meltarix.portal.android.database.room.entities.AttachmentEntity

@Dao
interface AttachmentDao {

    @Query("select * from attachment_entity where mailId = :mailId")
    fun getAttachments(mailId: Long): List<AttachmentEntity>

    @Query("select * from attachment_entity where mailId in (:mailIds) and type in (:contentTypes)")
    fun getAttachments(mailIds: List<Long>, contentTypes: Set<Int>): List<AttachmentEntity>
}
