package com.meltarix.portal.android.lib.moduleintegrator.host.model

/**
 * One step recorded for crash reports: what happened ([descriptionValue]) and its kind ([typeValue], e.g. "jobs").
 */
data class GenericBreadcrumb(
    val descriptionValue: String,
    val typeValue: String
)
