package com.meltarix.portal.ui.maillist

/**
 * Told by a [MailListObserver] that the items of the observed folder changed.
 */
fun interface MailListUpdateObserver {
    fun onMailListUpdated()
}
