package com.meltarix.portal.android.mail.tracking.data

/**
 * Values that replace the header of one brain batch: the new test groups after a test group
 * change, the new app version after an update. Null keeps the account's own value.
 */
data class BatchHeaderOverride(
    val testGroups: String? = null,
    val appVersion: String? = null,
)
