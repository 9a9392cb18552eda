/*
 * Pairs each sort criterion shown in the sort sheet with its caption string resource, whether it
 * starts ascending when first picked, and its ascending and descending SortOrder values.
 * getSortOrder picks one of the pair by direction, and fromSortOrder maps a SortOrder back to its
 * criterion through the SortOrder's isBy flags.
 */
package com.meltarix.portal.android.onlinestorage.fragment.sortorder

import androidx.annotation.StringRes
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import kotlin.jvm.JvmStatic

enum class SortItemModel(
    @param:StringRes @field:StringRes val title: Int,
    val isDefaultAscending: Boolean,
    private val ascendingOrder: SortOrder,
    private val descendingOrder: SortOrder
) {
    NAME(R.string.cloud_sort_name, true, SortOrder.NAME_ASC, SortOrder.NAME_DESC),
    TYPE(R.string.cloud_sort_type, true, SortOrder.TYPE_ASC, SortOrder.TYPE_DESC),
    SIZE(R.string.cloud_sort_size, true, SortOrder.SIZE_ASC, SortOrder.SIZE_DESC),
    CREATION_DATE(R.string.cloud_sort_creation_date, false, SortOrder.CREATION_DATE_ASC, SortOrder.CREATION_DATE_DESC),
    MODIFICATION_DATE(
        R.string.cloud_sort_modification_date,
        false,
        SortOrder.MODIFICATION_DATE_ASC,
        SortOrder.MODIFICATION_DATE_DESC
    );

    fun getSortOrder(ascending: Boolean): SortOrder {
        return if (ascending) ascendingOrder else descendingOrder
    }

    companion object {
        @JvmStatic
        fun fromSortOrder(order: SortOrder): SortItemModel {
            // The checks run in order and the first true flag wins; a SortOrder with none of them
            // set throws IllegalArgumentException.
            return when {
                order.isByName -> NAME
                order.isByType -> TYPE
                order.isBySize -> SIZE
                order.isByCreationDate -> CREATION_DATE
                order.isByModificationDate -> MODIFICATION_DATE
                else -> throw IllegalArgumentException("No matching SortOrder defined")
            }
        }
    }
}
