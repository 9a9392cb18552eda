package com.meltarix.portal.oneinbox

import android.content.Context
import androidx.core.content.edit
import javax.inject.Inject

/**
 * The developer switch of the One Inbox (smart categories) feature, kept in the app's shared
 * preferences.
 */
class OneInboxPreferences @Inject constructor(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    var isOneInboxFeatureActivated: Boolean
        get() = preferences.getBoolean(KEY_ONE_INBOX_ACTIVATED, false)
        set(value) = preferences.edit { putBoolean(KEY_ONE_INBOX_ACTIVATED, value) }

    private companion object {
        const val PREFERENCES_NAME = "one_inbox_preferences"
        const val KEY_ONE_INBOX_ACTIVATED = "one_inbox_feature_activated"
    }
}
