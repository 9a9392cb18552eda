package com.meltarix.portal.manager

import com.meltarix.portal.TimeRetriever
import javax.inject.Inject

/**
 * Decides whether the store's in-app review may be asked for after a sent mail: only when the configuration
 * chose the in-app review as the rating prompt, and at most once a day while the app runs.
 */
class InAppRatingManager @Inject constructor(
    private val ratingTypeConfigBlock: RatingTypeConfigBlock,
    private val timeRetriever: TimeRetriever,
) {

    private var lastRequestMillis: Long? = null

    @Synchronized
    fun canRequestInAppReviewFlow(): Boolean {
        if (!IN_APP_REVIEW_RATING_TYPE.equals(ratingTypeConfigBlock.ratingType, ignoreCase = true)) {
            return false
        }
        val now = timeRetriever.currentTimeMillis
        val last = lastRequestMillis
        if (last != null && now - last < MIN_REQUEST_INTERVAL_MILLIS) {
            return false
        }
        lastRequestMillis = now
        return true
    }

    companion object {
        /** The configured rating type that selects the store's in-app review. */
        const val IN_APP_REVIEW_RATING_TYPE = "inAppReview"
        private const val MIN_REQUEST_INTERVAL_MILLIS = 24 * 60 * 60 * 1000L
    }
}
