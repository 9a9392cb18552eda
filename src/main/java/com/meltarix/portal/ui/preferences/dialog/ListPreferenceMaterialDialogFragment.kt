/*
 * Shows a ListPreference's entries as a single-choice list. The checked index starts from saved
 * state or from the preference's current value. A tap records the index and closes the dialog as
 * if OK were pressed. onDialogClosed then turns the index into the matching entry value and stores
 * it if the change listener accepts.
 */
package com.meltarix.portal.ui.preferences.dialog

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.preference.ListPreference

/**
 * The material dialog of a [ListPreference]: one tap on an entry chooses it and closes the
 * dialog, without an OK button.
 */
class ListPreferenceMaterialDialogFragment : PreferenceDialogFragmentMaterial() {

    /**
     * -1 means nothing is chosen, for example when the current value is not among the entry
     * values; onDialogClosed then saves nothing.
     */
    private var clickedIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clickedIndex = savedInstanceState?.getInt(SAVE_STATE_INDEX, -1)
            ?: (preference as ListPreference).let { it.findIndexOfValue(it.value) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(SAVE_STATE_INDEX, clickedIndex)
    }

    override fun onPrepareDialogBuilder(builder: AlertDialog.Builder) {
        val entries = (preference as ListPreference).entries
        builder.setSingleChoiceItems(entries, clickedIndex) { dialog, which ->
            clickedIndex = which
            // Counts as OK, so onDialogClosed saves the choice.
            onClick(dialog, DialogInterface.BUTTON_POSITIVE)
            dialog.dismiss()
        }
        // Removes the OK button, since a tap already confirms the choice.
        builder.setPositiveButton(null, null)
    }

    override fun onDialogClosed(positiveResult: Boolean) {
        val preference = preference as ListPreference
        if (!positiveResult || clickedIndex < 0) return
        // Entries and entryValues are indexed alike: tapping the third entry, index 2, saves
        // entryValues[2].
        val value = preference.entryValues[clickedIndex].toString()
        if (preference.callChangeListener(value)) {
            preference.value = value
        }
    }

    companion object {
        fun newInstance(key: String): ListPreferenceMaterialDialogFragment =
            ListPreferenceMaterialDialogFragment().apply { arguments = Bundle().apply { putString(ARG_KEY, key) } }

        private const val ARG_KEY = "key"
        private const val SAVE_STATE_INDEX = "ListPreferenceDialogFragment.index"
    }
}
