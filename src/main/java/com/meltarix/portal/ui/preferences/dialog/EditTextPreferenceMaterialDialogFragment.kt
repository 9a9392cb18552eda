/*
 * Edits the text of an EditTextPreference in a dialog. onCreate takes the text from saved state or
 * from the preference, and onBindDialogView puts it into the layout's edit field.
 * onSaveInstanceState keeps what is typed across recreation, and onDialogClosed writes the text
 * back on OK if the change listener agrees.
 */
package com.meltarix.portal.ui.preferences.dialog

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.preference.EditTextPreference

/** The material dialog of an [EditTextPreference]: edits its text and saves it on OK. */
class EditTextPreferenceMaterialDialogFragment : PreferenceDialogFragmentMaterial() {

    private var editText: EditText? = null
    private var text: CharSequence? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins, so text typed before a rotation is not replaced by the stored value.
        text = savedInstanceState?.getCharSequence(SAVE_STATE_TEXT) ?: (preference as EditTextPreference).text
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Falls back to the loaded text when the view was never bound.
        outState.putCharSequence(SAVE_STATE_TEXT, editText?.text ?: text)
    }

    override fun needInputMethod(): Boolean = true

    override fun onBindDialogView(view: View) {
        super.onBindDialogView(view)
        editText = view.findViewById<EditText>(android.R.id.edit)?.apply {
            requestFocus()
            setText(this@EditTextPreferenceMaterialDialogFragment.text)
            setSelection(getText().length)
        }
    }

    override fun onDialogClosed(positiveResult: Boolean) {
        if (!positiveResult) return
        // Nothing is saved if the layout has no android.R.id.edit field.
        val value = editText?.text?.toString() ?: return
        val preference = preference as EditTextPreference
        if (preference.callChangeListener(value)) {
            preference.text = value
        }
    }

    companion object {
        fun newInstance(key: String): EditTextPreferenceMaterialDialogFragment =
            EditTextPreferenceMaterialDialogFragment().apply { arguments = Bundle().apply { putString(ARG_KEY, key) } }

        private const val ARG_KEY = "key"
        private const val SAVE_STATE_TEXT = "EditTextPreferenceDialogFragment.text"
    }
}
