package com.meltarix.portal.ui.maillist

/**
 * Watches one folder's items. Between [register] and [unregister] every change is reported to
 * [mailListUpdateObserver]; MailListActionProvider sets the receiver before it registers.
 */
interface MailListObserver {
    var mailListUpdateObserver: MailListUpdateObserver?

    fun register()

    fun unregister()
}
