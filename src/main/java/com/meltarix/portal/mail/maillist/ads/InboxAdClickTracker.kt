package com.meltarix.portal.mail.maillist.ads

/**
 * Told by an inbox ad loader when the ad shown for a list row was clicked.
 */
interface InboxAdClickTracker {
    suspend fun trackAdClicked(uuid: String)
}
