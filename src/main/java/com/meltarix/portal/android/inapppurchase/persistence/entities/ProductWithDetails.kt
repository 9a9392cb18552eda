package com.meltarix.portal.android.inapppurchase.persistence.entities

import androidx.room.Embedded
import androidx.room.Relation

/** A product with its highlight rows, in insertion order. */
internal data class ProductWithDetails(
    @Embedded val productEntity: ProductEntity,
    @Relation(parentColumn = "product_id", entityColumn = "product_id")
    val highlights: List<HighlightEntity>
)
