package com.meltarix.portal.ui.maildetails

/**
 * A smart-inbox header inside the mail view that is told when its page comes into view and
 * leaves it, so its display is counted once per showing.
 */
interface SmartInboxViewTrackingCallback {
    /** The page is visible now; returns whether this call counted it as displayed. */
    fun onPageVisible(): Boolean

    fun onPageInvisible()
}
