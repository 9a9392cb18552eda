/*
 * Combines an entry point row with the products linked to it through EntryPointProductXRefEntity.
 */
package com.meltarix.portal.android.inapppurchase.persistence.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * Room matches entry_point_id in the link table, then its product_id against ProductEntity; with
 * no links the list is empty.
 */
internal data class EntryPointWithProduct(
    @Embedded val entryPointEntity: EntryPointEntity,

    @Relation(
        entity = ProductEntity::class,
        parentColumn = "entry_point_id",
        entityColumn = "product_id",
        associateBy = Junction(
            EntryPointProductXRefEntity::class,
            parentColumn = "entry_point_id",
            entityColumn = "product_id"
        )
    )
    val productList: List<ProductWithDetails>
)
