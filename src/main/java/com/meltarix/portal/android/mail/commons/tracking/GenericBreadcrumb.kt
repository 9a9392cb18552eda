package com.meltarix.portal.android.mail.commons.tracking

/**
 * A step recorded for crash reports: what happened, its category and extra key-value data.
 */
data class GenericBreadcrumb(
    val message: String,
    val category: String,
    val data: Map<String, String> = emptyMap(),
)
