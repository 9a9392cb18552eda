package com.meltarix.portal.android.mail.tracking.data

/**
 * The account's profile data used by the pixels. addressCountryIso is "_" when unknown.
 */
data class MobsiProfile(
    val hashedAccountId: String,
    val gender: String,
    val age: Int,
    val addressCountryIso: String,
    val zipCode: String,
    val registeredSince: Long,
)
