/*
 * Intercepts preference dialog requests from a PreferenceFragmentCompat and shows Material-styled
 * dialog fragments for time picker, edit text and list preferences. Returning true tells the
 * fragment the dialog was handled here. Returning false leaves the fragment to show its default
 * dialog.
 */
package com.meltarix.portal.ui.preferences

import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.meltarix.portal.ui.BaseActivity
import com.meltarix.portal.ui.preferences.dialog.EditTextPreferenceMaterialDialogFragment
import com.meltarix.portal.ui.preferences.dialog.ListPreferenceMaterialDialogFragment
import com.meltarix.portal.ui.preferences.dialog.PreferenceDialogFragmentMaterial
import com.meltarix.portal.ui.preferences.dialog.TimePickerPreferenceMaterialDialogFragment

abstract class BaseMaterialSettingsActivity : BaseActivity(), PreferenceFragmentCompat.OnPreferenceDisplayDialogCallback {

    override fun onPreferenceDisplayDialog(preferenceFragmentCompat: PreferenceFragmentCompat, preference: Preference): Boolean {
        // A dialog already present under the shared tag means one is open, so the request is
        // reported as handled and no second dialog is stacked.
        if (supportFragmentManager.findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG") != null) {
            return true
        }

        // Each dialog is built from the preference key alone. Any other preference type falls back
        // to the fragment's default handling.
        val f: PreferenceDialogFragmentMaterial = when (preference) {
            is TimePickerPreference -> TimePickerPreferenceMaterialDialogFragment.newInstance(preference.key)
            is EditTextPreference -> EditTextPreferenceMaterialDialogFragment.newInstance(preference.key)
            is ListPreference -> ListPreferenceMaterialDialogFragment.newInstance(preference.key)
            else -> return false
        }
        // Links the dialog to the requesting fragment, which it can use to resolve the preference
        // from its key.
        f.setTargetFragment(preferenceFragmentCompat, 0)
        // Uses the same tag checked above, so the duplicate guard can find this dialog.
        f.show(supportFragmentManager, "androidx.preference.PreferenceFragment.DIALOG")
        return true
    }
}
