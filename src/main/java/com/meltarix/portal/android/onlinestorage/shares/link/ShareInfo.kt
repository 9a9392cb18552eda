/*
 * Holds a share's expiration time in milliseconds and its writeable, enabled and expanded flags.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

data class ShareInfo(
    val expirationMillis: Long,
    val writeable: Boolean,
    val isEnabled: Boolean,
    val isExpanded: Boolean
)
