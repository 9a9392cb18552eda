/*
 * Holds one row per entry point id with its product choices, sorted product ids and campaign data.
 */
package com.meltarix.portal.android.inapppurchase.persistence.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The defaultValue settings live only in the SQL schema, so Kotlin callers must still pass every
 * argument; campaign, variant and module_type each carry an index.
 */
@Entity
internal data class EntryPointEntity(
    @PrimaryKey @ColumnInfo(name = "entry_point_id") val entryPointId: String,
    @ColumnInfo(
        name = "pre_selected_product_id",
        defaultValue = ""
    ) val preSelectedProductId: String,
    @ColumnInfo(
        name = "best_seller_product_id",
        defaultValue = ""
    ) val bestSellerProductId: String,
    @ColumnInfo(name = "special_product_id") val specialProductId: String?,
    @ColumnInfo(
        name = "product_ids_sorted",
        defaultValue = "[]"
    ) val productIdsSorted: List<String>,
    @ColumnInfo(name = "campaign", index = true, defaultValue = "") val campaign: String,
    @ColumnInfo(name = "variant", index = true, defaultValue = "") val variant: String,
    @ColumnInfo(name = "module_type", index = true) val moduleType: String?
)
