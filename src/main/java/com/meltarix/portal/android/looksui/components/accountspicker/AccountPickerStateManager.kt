/*
 * Persists whether the picker's all-accounts list is expanded as one boolean in the default
 * SharedPreferences, and reads it back as expanded when nothing has been stored.
 */
package com.meltarix.portal.android.looksui.components.accountspicker

import android.content.Context

import androidx.preference.PreferenceManager

class AccountPickerStateManager(context: Context) {

    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Whether the all accounts list is expanded or collapsed.
     */
    var expanded: Boolean
        get() = prefs.getBoolean(ACCOUNT_LIST_EXPANDED, true)
        set(value) {
            // apply() updates memory at once and writes to disk asynchronously, so the next read
            // already sees the new value.
            prefs.edit().putBoolean(ACCOUNT_LIST_EXPANDED, value).apply()
        }

    companion object {

        private const val ACCOUNT_LIST_EXPANDED = "AccountPicker.Expanded"
    }
}
