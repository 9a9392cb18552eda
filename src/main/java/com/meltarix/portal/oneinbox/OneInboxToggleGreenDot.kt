package com.meltarix.portal.oneinbox

import com.meltarix.portal.TimeRetriever
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The green dot on the categories (OneInbox) toggle of the mail list. It invites users who have
 * never used OneInbox: it shows while the categories header is visible, OneInbox is off and
 * unused, and the dot was not last shown within the past 24 hours (0 means never shown).
 */
class OneInboxToggleGreenDot(
    private val timeRetriever: TimeRetriever,
) {
    private val _displayGreenDot = MutableStateFlow(false)
    val displayGreenDot: StateFlow<Boolean> = _displayGreenDot

    fun setState(
        categoriesHeaderVisible: Boolean,
        oneInboxActivated: Boolean,
        hasUsedOneInbox: Boolean,
        greenDotLastShown: Long,
    ) {
        val shownRecently = greenDotLastShown > 0L &&
            timeRetriever.currentTimeMillis - greenDotLastShown < TWENTY_FOUR_HOURS
        _displayGreenDot.value = categoriesHeaderVisible && !oneInboxActivated && !hasUsedOneInbox && !shownRecently
    }

    private companion object {
        const val TWENTY_FOUR_HOURS = 86_400_000L
    }
}
