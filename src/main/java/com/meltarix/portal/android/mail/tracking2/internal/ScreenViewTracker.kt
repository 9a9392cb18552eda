package com.meltarix.portal.android.mail.tracking2.internal

import java.util.UUID

/**
 * Used within to track events to generate the screenViewIDs.
 */
internal class ScreenViewTracker {

    companion object {
        private const val DUMMY_SCREEN_VIEW_ID = "dummy-screenViewId"
    }

    /**
     * Null until the first getScreenViewId(true). Asking for the existing id before then throws
     * IllegalStateException.
     */
    private var screenViewId: String? = null

    /**
     * Get an already created screenViewId or create a new one.
     *
     * @param startNew controls if a new screenViewId should be created.
     *
     * @return a screenViewId which should be used to assign elements to the real or dummy screen view.
     */
    fun getScreenViewId(startNew: Boolean): String =
        if (startNew) {
            // Each start replaces the stored id, so later non-new requests attach to the most
            // recent screen.
            UUID.randomUUID().toString().also {
                screenViewId = it
            }
        } else {
            screenViewId
                ?: throw IllegalStateException("Existing screenViewId is requested, but no screen views were tracked yet")
        }

    /**
     * Get the default dummy screenViewId for the start event.
     *
     * @return a screenViewId which should be used for the start event.
     */
    fun getDummyScreenViewId() = DUMMY_SCREEN_VIEW_ID
}
