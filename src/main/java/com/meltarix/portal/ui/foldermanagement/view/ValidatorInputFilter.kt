package com.meltarix.portal.ui.foldermanagement.view

import android.text.InputFilter
import android.text.Spanned

/**
 * This class is invoked whenever Android needs to filter the user's input. The main task of the
 * InputFilter is to provide the desired output String that should be displayed in the EditText to
 * the user. It does that by filtering the new user input. In our case, we check the text that would
 * result from the new input with the validator. If it is valid, then the new user input remains
 * untouched - for this case we return null otherwise we simply return an empty String.
 */
class ValidatorInputFilter(
    val validator: (CharSequence) -> Boolean
) : InputFilter {

    @Suppress("CyclomaticComplexMethod")
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        dest?.let { d ->
            source?.let { s ->
                val result = d.replaceRange(dstart until dend, s)
                return when {
                    validator(result) -> null
                    else -> ""
                }
            }
        }
        // With a null dest or source, the edit is accepted unchanged.
        return null
    }
}
