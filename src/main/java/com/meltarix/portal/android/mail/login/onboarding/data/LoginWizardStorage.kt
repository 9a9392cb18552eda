/*
 * Persists the wizard's last-shown and reminder timestamps, its show count and a target group in a
 * private SharedPreferences file that is opened lazily on first access. The timestamp and count
 * setters are private, so these values change only through the update methods, which stamp the
 * time from TimeRetriever or add one. Each write uses apply, which updates memory at once and
 * saves to disk in the background.
 */
package com.meltarix.portal.android.mail.login.onboarding.data

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.TimeRetriever

class LoginWizardStorage(private val context: Context, private val timeRetriever: TimeRetriever) {
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(LOGIN_WIZARD_SHARED_PREF_KEY, Context.MODE_PRIVATE)
    }

    /**
     * Returns -1 until a time is first recorded, and the reminder getter does the same.
     */
    var lastShownWizard: Long
        get() = prefs.getLong(KEY_LAST_WIZARD_SHOWN, -1)
        private set(value) {
            with(prefs.edit()) {
                putLong(KEY_LAST_WIZARD_SHOWN, value)
                apply()
            }
        }

    var lastShownReminder: Long
        get() = prefs.getLong(KEY_LAST_SHOWN_REMINDER, -1)
        private set(value) {
            with(prefs.edit()) {
                putLong(KEY_LAST_SHOWN_REMINDER, value)
                apply()
            }
        }

    var wizardShownCount: Int
        get() = prefs.getInt(KEY_WIZARD_SHOWN_COUNT, 0)
        private set(value) {
            with(prefs.edit()) {
                putInt(KEY_WIZARD_SHOWN_COUNT, value)
                apply()
            }
        }

    var targetGroup: String
        get() {
            // Returns TARGET_GROUP_UNKNOWN when no group has been stored.
            return prefs.getString(KEY_TARGET_GROUP, TARGET_GROUP_UNKNOWN)!!
        }
        set(value) {
            with(prefs.edit()) {
                putString(KEY_TARGET_GROUP, value)
                apply()
            }
        }

    fun updateWizardShownTime() {
        lastShownWizard = timeRetriever.currentTimeMillis
    }

    fun clean() {
        // Removes every key in this file, so the getters fall back to -1, -1, 0 and the default
        // group.
        with(prefs.edit()) {
            clear()
            apply()
        }
    }

    fun updateWizardShownCount() {
        // Reads the count and writes it back plus one, so a stored count of 2 becomes 3.
        val updatedShownCount = wizardShownCount + 1
        wizardShownCount = updatedShownCount
    }

    fun updateReminderShownTime() {
        lastShownReminder = timeRetriever.currentTimeMillis
    }

    companion object {
        private const val LOGIN_WIZARD_SHARED_PREF_KEY = "LoginWizard"
        private const val KEY_LAST_WIZARD_SHOWN = "$LOGIN_WIZARD_SHARED_PREF_KEY.LastSeenTimestamp"
        private const val KEY_LAST_SHOWN_REMINDER = "$LOGIN_WIZARD_SHARED_PREF_KEY.LastSeenReminderTimestamp"
        private const val KEY_WIZARD_SHOWN_COUNT = "$LOGIN_WIZARD_SHARED_PREF_KEY.ShownCount"
        private const val KEY_TARGET_GROUP = "$LOGIN_WIZARD_SHARED_PREF_KEY.TargetGroup"
        private const val TARGET_GROUP_UNKNOWN = "tg2"
    }
}
