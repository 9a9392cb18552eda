package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business

/**
 * The order in which a folder's resources are listed. [value] is the form stored per folder and in saved state.
 */
enum class SortOrder(val value: String) {
    NAME_ASC("name_asc"),
    NAME_DESC("name_desc"),
    TYPE_ASC("type_asc"),
    TYPE_DESC("type_desc"),
    SIZE_ASC("size_asc"),
    SIZE_DESC("size_desc"),
    CREATION_DATE_ASC("creation_date_asc"),
    CREATION_DATE_DESC("creation_date_desc"),
    MODIFICATION_DATE_ASC("modification_date_asc"),
    MODIFICATION_DATE_DESC("modification_date_desc");

    val isAscending: Boolean
        get() = value.endsWith(ASC_SUFFIX)

    val isByName: Boolean
        get() = this == NAME_ASC || this == NAME_DESC

    val isByType: Boolean
        get() = this == TYPE_ASC || this == TYPE_DESC

    val isBySize: Boolean
        get() = this == SIZE_ASC || this == SIZE_DESC

    val isByCreationDate: Boolean
        get() = this == CREATION_DATE_ASC || this == CREATION_DATE_DESC

    val isByModificationDate: Boolean
        get() = this == MODIFICATION_DATE_ASC || this == MODIFICATION_DATE_DESC

    companion object {
        private const val ASC_SUFFIX = "_asc"

        @JvmField
        val DEFAULT_SORT_ORDER = NAME_ASC

        /**
         * The order stored as [value], or null for null or an unknown value.
         */
        @JvmStatic
        fun fromString(value: String?): SortOrder? = entries.firstOrNull { it.value == value }
    }
}
