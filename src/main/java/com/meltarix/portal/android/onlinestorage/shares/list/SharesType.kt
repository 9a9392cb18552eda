package com.meltarix.portal.android.onlinestorage.shares.list

/**
 * The sections of the shares list: shares still valid and shares whose expiry date has passed.
 */
enum class SharesType {
    ACTIVE,
    EXPIRED
}
