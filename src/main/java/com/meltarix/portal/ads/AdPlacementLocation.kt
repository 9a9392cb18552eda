package com.meltarix.portal.ads

/**
 * Where the mail list shows an ad: in the unified inbox, in a single account's folder, or as an
 * interstitial.
 */
enum class AdPlacementLocation {
    MAILLIST_UNIFIED,
    MAILLIST_INBOX_FOLDER,
    MAILLIST_INTERSTITIAL,
}
