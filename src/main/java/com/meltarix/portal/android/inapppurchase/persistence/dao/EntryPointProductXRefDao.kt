/*
 * Removes entry-point-to-product links by module type; adding them goes through BaseDao's
 * insert-or-update.
 */
package com.meltarix.portal.android.inapppurchase.persistence.dao

import androidx.room.Dao
import androidx.room.Query
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointProductXRefEntity

@Dao
internal abstract class EntryPointProductXRefDao : BaseDao<EntryPointProductXRefEntity>() {
    /**
     * A null module_type never equals the argument, so such links are kept.
     */
    @Query("DELETE FROM EntryPointProductXRefEntity WHERE EntryPointProductXRefEntity.module_type = :moduleType")
    abstract fun clear(moduleType: String)
}
