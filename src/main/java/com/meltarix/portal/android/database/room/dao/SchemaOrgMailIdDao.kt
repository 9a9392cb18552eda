package com.meltarix.portal.android.database.room.dao

import androidx.room.Dao
import androidx.room.Query

@Dao
interface SchemaOrgMailIdDao {

    /** The ids among [mailIds] whose mails carry schema.org markup. */
    @Query("select mailId from schema_org_mail_id_entity where mailId in (:mailIds)")
    fun getSchemaOrgMailId(mailIds: List<Long>): List<Long>?
}
