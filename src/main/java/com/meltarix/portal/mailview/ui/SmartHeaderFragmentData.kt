/*
 * Bundles a mail view item, onboarding and visibility flags, and the smart actions loading state
 * for the smart header.
 */
package com.meltarix.portal.mailview.ui

import com.meltarix.portal.android.mail.mailsync.response.NotLoaded
import com.meltarix.portal.android.mail.mailsync.response.SmartActionsLoadingState
import com.meltarix.portal.mailview.viewitem.MailViewItem

data class SmartHeaderFragmentData(
    val mailViewItem: MailViewItem,
    val isOnBoardingRequired: Boolean,
    val isMailFragmentVisible: Boolean,
    val smartActionsResponse: SmartActionsLoadingState
) {
    /**
     * Used by callers that have no smart actions result yet; the state defaults to NotLoaded.
     */
    constructor(
        mailViewItem: MailViewItem,
        isOnBoardingRequired: Boolean,
        isMailFragmentVisible: Boolean
    ) : this(mailViewItem, isOnBoardingRequired, isMailFragmentVisible, NotLoaded)
}
