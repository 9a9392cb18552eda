package com.meltarix.portal.android.lib.moduleintegrator.host.model

/**
 * A breadcrumb a module hands to the host's crash reporter: a message, its category and any
 * parameters that help to follow what happened.
 */
data class GenericBreadcrumb @JvmOverloads constructor(
    val message: String,
    val category: String,
    val params: Map<String, String> = emptyMap()
)
