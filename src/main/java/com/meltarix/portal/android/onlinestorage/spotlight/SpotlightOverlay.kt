/*
 * Shows a dialog that points at one feature. The spotlight travels as its enum name in the
 * fragment arguments, so instances should come from newInstance. onCreateDialog reads that name
 * back, picks the message for it and builds a two-button alert. The positive button reports the
 * spotlight to the parent fragment, but only when the parent implements Callback; the negative
 * button only closes the dialog.
 */
package com.meltarix.portal.android.onlinestorage.spotlight

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import javax.inject.Inject

/**
 * Points the user at a feature once. Trying it hands the choice to the parent fragment, which implements
 * [Callback].
 */
class SpotlightOverlay : DialogFragment() {

    /**
     * If the parent does not implement this, a tap on the positive button is silently dropped.
     */
    interface Callback {
        fun onSpotlightClicked(spotlight: SpotlightManager.Spotlight)
    }

    @Inject
    lateinit var tracker: Tracker

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Injection runs first, so tracker is set before the dialog exists.
        ComponentProvider.getApplicationComponent().inject(this)
        // This throws when the argument is missing or names no Spotlight constant, for example
        // when the overlay was created without newInstance.
        val spotlight = SpotlightManager.Spotlight.valueOf(requireArguments().getString(KEY_SPOTLIGHT)!!)
        // The when is exhaustive, so each new Spotlight constant needs its own message here.
        val text = when (spotlight) {
            SpotlightManager.Spotlight.FAB -> R.string.cloud_spotlight_fab
            SpotlightManager.Spotlight.GEO_SEARCH -> R.string.cloud_spotlight_geo_search
        }
        return MaterialAlertDialogBuilder(requireContext())
            .setMessage(text)
            .setPositiveButton(R.string.cloud_spotlight_try) { _, _ ->
                (parentFragment as? Callback)?.onSpotlightClicked(spotlight)
            }
            .setNegativeButton(R.string.cloud_spotlight_dismiss, null)
            .create()
    }

    companion object {
        private const val KEY_SPOTLIGHT = "KEY_SPOTLIGHT"

        /**
         * The bundle holds the enum's name as a plain string, which comes back with the arguments
         * when the fragment is recreated.
         */
        fun newInstance(spotlight: SpotlightManager.Spotlight): SpotlightOverlay =
            SpotlightOverlay().apply { arguments = Bundle().apply { putString(KEY_SPOTLIGHT, spotlight.name) } }
    }
}
