/*
 * Keeps a swipe counter in a private shared-preferences file and reports how many swipes are
 * needed before the upsell is enabled. The threshold comes from the debug preferences while their
 * swipe-to-upsell switch is on; otherwise it comes from the config block of the CoCos adapter.
 * Each call to updateUserSwipeCount increments the stored counter, logs the old and new counts,
 * and can show a debug toast.
 */
package com.meltarix.portal.mail.maillist.upselling

import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter
import timber.log.Timber

class SwipeToUpsellPreferenceProvider(
    private val context: Context,
    private val swipe2UpsellDebugPreferences: Swipe2UpsellDebugPreferences,
    private val coCosConfigModuleAdapter: CoCosConfigModuleAdapter,
) {
    /**
     * The preferences file is opened on first access, so constructing the provider touches no
     * storage.
     */
    private val swipeCounterPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(SWIPE_2_UPSELL_HELPER_PREFS, Context.MODE_PRIVATE)
    }

    /**
     * The source is chosen again on every read, so switching the debug setting takes effect
     * without a new provider.
     */
    private val swipeToUpsellPreferences: Swipe2UpsellInterface
        get() {
            return if (swipe2UpsellDebugPreferences.isSwipe2UpsellEnabled) {
                swipe2UpsellDebugPreferences
            } else {
                coCosConfigModuleAdapter.getSwipe2UpsellConfigBlock()
            }
        }

    val numberOfSwipesNeededToEnableUpsell: Int
        get() = swipeToUpsellPreferences.numberOfSwipesNeededToEnableUpsell

    /**
     * Reads 0 until the first swipe has been stored.
     */
    val swipesCount: Int
        get() = swipeCounterPreferences.getInt(SWIPE_2_UPSELL_HELPER_COUNTER, 0)

    fun updateUserSwipeCount() {
        Timber.d("onInboxAdSwiped: old swipe count = %s", swipesCount)
        // apply updates the in-memory preferences at once and writes to disk later, so the read
        // below already sees the new value; a stored 2 becomes 3 and newSwipesCount is 3.
        with(swipeCounterPreferences.edit()) {
            putInt(SWIPE_2_UPSELL_HELPER_COUNTER, swipesCount + 1)
            apply()
        }

        val newSwipesCount = swipesCount
        Timber.d("onInboxAdSwiped: new swipe count = %s", newSwipesCount)
        shouldShowSwipeDebugToast(newSwipesCount)
    }

    /**
     * Shows the toast itself rather than returning a decision, and does nothing unless the debug
     * toast setting is on.
     */
    private fun shouldShowSwipeDebugToast(swipeCounterAfterChange: Int) {
        if (!swipe2UpsellDebugPreferences.getIsShowToastOnSwipeEnabled()) {
            return
        }

        val neededSwipes = numberOfSwipesNeededToEnableUpsell
        Toast.makeText(
            context,
            "Swiped $swipeCounterAfterChange , needed $neededSwipes",
            Toast.LENGTH_SHORT
        ).show()
    }

    companion object {
        const val SWIPE_2_UPSELL_HELPER_PREFS = "Swipe2UpsellHelperPrefs"
        const val SWIPE_2_UPSELL_HELPER_COUNTER = "Swipe2UpsellHelperCounter"
    }
}
