/*
 * Stores one highlight text with an integer type for a product id.
 */
package com.meltarix.portal.android.inapppurchase.persistence.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at 0 lets Room assign a new key, so inserting the same highlight twice gives two
 * rows.
 */
@Entity
internal data class HighlightEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "product_id")
    val productId: String,
    @ColumnInfo(name = "text")
    val text: String,
    @ColumnInfo(name = "type")
    val type: Int,
    @ColumnInfo(name = "module_type", index = true) val moduleType: String?
)
