/*
 * Reads tracking data for one entry point and deletes entry points by module type; inserts and
 * updates come from BaseDao.
 */
package com.meltarix.portal.android.inapppurchase.persistence.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.TrackingInfo

@Dao
internal abstract class EntryPointDao : BaseDao<EntryPointEntity>() {
    @Transaction
    @Query("SELECT * FROM EntryPointEntity WHERE EntryPointEntity.entry_point_id = :entryPointName")
    abstract suspend fun getTrackingInfoForEntryPoint(entryPointName: String): TrackingInfo

    /**
     * Rows whose module_type is null never match this equality, so no clear removes them.
     */
    @Query("DELETE FROM EntryPointEntity WHERE EntryPointEntity.module_type = :moduleType")
    abstract fun clear(moduleType: String)
}
