/*
 * Links an entry point to a product.
 */
package com.meltarix.portal.android.inapppurchase.persistence.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The pair is the key, so BaseDao's insert ignores a repeated pair and insertOrUpdate then updates
 * that row instead.
 */
@Entity(primaryKeys = ["entry_point_id", "product_id"])
internal data class EntryPointProductXRefEntity(
    @ColumnInfo(name = "entry_point_id", index = true) val entryPointId: String,
    @ColumnInfo(name = "product_id", index = true) val productId: String,
    @ColumnInfo(name = "module_type", index = true) val moduleType: String?
)
