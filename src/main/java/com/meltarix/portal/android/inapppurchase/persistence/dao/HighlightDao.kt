/*
 * Deletes highlights of one module type and inherits insert, update and delete from BaseDao; rows
 * with a null module_type never match the clear.
 */
package com.meltarix.portal.android.inapppurchase.persistence.dao

import androidx.room.Dao
import androidx.room.Query
import com.meltarix.portal.android.inapppurchase.persistence.entities.HighlightEntity

@Dao
internal abstract class HighlightDao : BaseDao<HighlightEntity>() {
    @Query("DELETE FROM HighlightEntity WHERE HighlightEntity.module_type = :moduleType")
    abstract fun clear(moduleType: String)
}
