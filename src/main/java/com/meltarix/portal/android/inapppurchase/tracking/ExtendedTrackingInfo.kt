/*
 * Optional tracking details sent with an action; every field is nullable and defaults to null, so
 * callers set only what applies.
 */
package com.meltarix.portal.android.inapppurchase.tracking

data class ExtendedTrackingInfo(
    val campaign: String? = null,
    val variant: String? = null,
    val totalPages: Int? = null,
    val selectedPage: Int? = null,
    val uiVariant: String? = null,
    val errorType: String? = null
)
