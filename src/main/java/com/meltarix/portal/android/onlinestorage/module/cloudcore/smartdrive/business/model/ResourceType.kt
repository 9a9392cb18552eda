package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

/**
 * The kinds of RestFS resources; [value] is the type name the server sends and the local database stores.
 */
enum class ResourceType(val value: String) {
    FILE("File"),
    CONTAINER("Container"),
    ALIASCONTAINER("AliasContainer");

    companion object {
        /**
         * The type named [value], or null for null or an unknown name.
         */
        @JvmStatic
        fun getEnum(value: String?): ResourceType? = entries.firstOrNull { it.value == value }
    }
}
