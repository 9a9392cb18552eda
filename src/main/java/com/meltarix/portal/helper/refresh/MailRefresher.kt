package com.meltarix.portal.helper.refresh

/**
 * Starts the refresh of one mail list (a folder, an account, the unified inbox, the outbox).
 */
fun interface MailRefresher {

    /** True when a refresh was started. */
    fun refresh(): Boolean
}
