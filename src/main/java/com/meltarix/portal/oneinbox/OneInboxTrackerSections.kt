package com.meltarix.portal.oneinbox

import com.meltarix.portal.android.mail.tracking.TrackerSection

/**
 * Pixels of the smart categories (OneInbox) in the mail list.
 */
object OneInboxTrackerSections {

    /** A smart category picked in the mail list; the label names it and its mail count. */
    @JvmField
    val MAIL_LIST_SMART_CATEGORY_CLICK = TrackerSection("event.maillist.smartcategory_click")
}
