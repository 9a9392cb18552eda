/*
 * Stores debug overrides for the swipe-to-upsell feature in a private preferences file and serves
 * them through Swipe2UpsellInterface. Setters write with core-ktx edit, which applies
 * asynchronously. Getters fall back to disabled, an empty variant and one swipe when nothing is
 * stored. A second file holds the swipe counter that clearSwipeCounter resets. Both files open
 * lazily on first use.
 */
package com.meltarix.portal.mail.maillist.upselling

import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import androidx.core.content.edit
import dagger.Reusable

@Reusable
class Swipe2UpsellDebugPreferences(private val context: Context) : Swipe2UpsellInterface {

    /**
     * Lazy, so constructing the class does no disk access.
     */
    private val swipe2UpsellDebugPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(DEBUG_FEATURE_SWIPE_2_UPSELL_PREFS, Context.MODE_PRIVATE)
    }

    private val swipeCounterPreferences: SharedPreferences by lazy {
        // The file name and key are literals, not companion constants, so the reset only reaches
        // code that reads these same two strings.
        context.getSharedPreferences("Swipe2UpsellHelperPrefs", Context.MODE_PRIVATE)
    }


    fun setSwipe2UpsellDebugOverride(enabled: Boolean) {
        swipe2UpsellDebugPreferences.edit {
            putBoolean(DEBUG_FEATURE_SWIPE_2_UPSELL_ENABLED, enabled)
        }
    }

    fun setVariant(variant: String) {
        swipe2UpsellDebugPreferences.edit {
            putString(DEBUG_FEATURE_SWIPE_2_UPSELL_VARIANT, variant)
        }
    }

    /**
     * Stored as given, with no range check.
     */
    fun setNumberOfSwipesNeededToEnableUpsell(numberOfSwipesNeeded: Int) {
        swipe2UpsellDebugPreferences.edit {
            putInt(DEBUG_FEATURE_SWIPE_2_UPSELL_NUMBER_OF_SWIPES, numberOfSwipesNeeded)
        }
    }


    fun setIsShowToastOnSwipeEnabled(enabled: Boolean) {
        swipe2UpsellDebugPreferences.edit {
            putBoolean(DEBUG_FEATURE_SHOW_TOAST_WHEN_SWIPE, enabled)
        }
    }

    fun getIsShowToastOnSwipeEnabled(): Boolean {
        return false
    }

    /**
     * Writes zero and then reads it back, so the toast shows the stored value. SharedPreferences
     * updates its in-memory copy immediately, so the read sees 0 before the asynchronous write
     * finishes.
     */
    fun clearSwipeCounter() {
        swipeCounterPreferences.edit {
            putInt("Swipe2UpsellHelperCounter", 0)
        }
        val numberOfSwipes =
            swipeCounterPreferences.getInt("Swipe2UpsellHelperCounter", 0)
        Toast.makeText(context, "Number of swipes now is $numberOfSwipes", Toast.LENGTH_SHORT)
            .show()

    }

    override fun isSwipe2UpsellEnabled(): Boolean {
        return swipe2UpsellDebugPreferences.getBoolean(DEBUG_FEATURE_SWIPE_2_UPSELL_ENABLED, false)
    }

    override fun getVariant(): String {
        // An unset key yields the empty-string default.
        return swipe2UpsellDebugPreferences.getString(DEBUG_FEATURE_SWIPE_2_UPSELL_VARIANT, "")!!
    }

    override fun getNumberOfSwipesNeededToEnableUpsell(): Int {
        // With nothing stored, a single swipe is required.
        return swipe2UpsellDebugPreferences.getInt(DEBUG_FEATURE_SWIPE_2_UPSELL_NUMBER_OF_SWIPES, 1)
    }

    companion object {
        private const val DEBUG_FEATURE_SWIPE_2_UPSELL_PREFS = "Swipe2UpsellDebugPrefs"
        private const val DEBUG_FEATURE_SWIPE_2_UPSELL_ENABLED = "debug.feature.swipe2upsell.enabled"
        private const val DEBUG_FEATURE_SWIPE_2_UPSELL_VARIANT = "debug.feature.swipe2upsell.variant"
        private const val DEBUG_FEATURE_SWIPE_2_UPSELL_NUMBER_OF_SWIPES = "debug.feature.swipe2upsell.numberOfSwipes"
        private const val DEBUG_FEATURE_SHOW_TOAST_WHEN_SWIPE = "debug.feature.swipe2upsell.showSwipeToast"
    }

}
