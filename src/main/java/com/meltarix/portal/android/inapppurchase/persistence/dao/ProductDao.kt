/*
 * Loads an entry point with its linked products and clears products by module type.
 */
package com.meltarix.portal.android.inapppurchase.persistence.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointWithProduct
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductEntity

@Dao
internal abstract class ProductDao : BaseDao<ProductEntity>() {
    /**
     * The relation needs a second query through the link table, so the transaction keeps both
     * reads consistent; null means no entry point has that id.
     */
    @Transaction
    @Query("SELECT * FROM EntryPointEntity WHERE EntryPointEntity.entry_point_id = :entryPointName")
    abstract suspend fun getProductsForEntryPoint(entryPointName: String): EntryPointWithProduct?

    @Query("DELETE FROM ProductEntity WHERE ProductEntity.module_type = :moduleType")
    abstract fun clear(moduleType: String)
}
