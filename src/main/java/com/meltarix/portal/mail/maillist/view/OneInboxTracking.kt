/*
 * Reports a one-inbox select or deselect event, picked by the flag, to the tracker for the view
 * model's current account, with the given tracking text.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.tracking.MailListTrackerSections

internal suspend fun MailListFragment.trackOneInboxSelection(isChosen: Boolean, oneInboxTrackingText: String) {
    val selectionTracker: TrackerSection =
        if (isChosen) MailListTrackerSections.SELECT_ONEINBOX_EVENT else MailListTrackerSections.DESELECT_ONEINBOX_EVENT
    trackerHelper.callTracker(viewModel.accountId, selectionTracker, oneInboxTrackingText)
}
