package com.meltarix.portal.android.mail.tracking.data

/**
 * The account's brand as the pixels name it: brand, optional sub brand and the combined name.
 */
data class TrackingBrand(
    val brand: String,
    val subBrand: String?,
    val fullName: String,
)
