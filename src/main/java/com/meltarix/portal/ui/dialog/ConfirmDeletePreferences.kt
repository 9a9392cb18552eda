package com.meltarix.portal.ui.dialog

import android.content.Context
import androidx.preference.PreferenceManager

/**
 * Whether deleting mails asks first. The delete confirmation dialog turns it off when the user
 * ticks "do not ask again"; the general settings turn it on and off.
 */
class ConfirmDeletePreferences(context: Context) {

    private val preferences = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)

    var showDeleteConfirmation: Boolean
        get() = preferences.getBoolean(KEY_SHOW_DELETE_CONFIRMATION, true)
        set(value) = preferences.edit().putBoolean(KEY_SHOW_DELETE_CONFIRMATION, value).apply()

    companion object {
        const val KEY_SHOW_DELETE_CONFIRMATION = "confirm_delete"
    }
}
