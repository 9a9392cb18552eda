package com.meltarix.portal.manager

import android.content.SharedPreferences
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import dagger.Lazy

/**
 * The login wizard's reminder rules from the config service, kept in the config handler's
 * preferences. Until a configuration arrives the reminder is off, the wizard waits a day and is
 * shown at most three times.
 */
class LoginWizardConfigBlock(private val preferences: Lazy<SharedPreferences>) : ConfigBlock<ConfigDocument> {

    override fun update(configDocument: ConfigDocument) {
        val loginWizard = configDocument.loginWizard ?: return
        preferences.get().edit().apply {
            putBoolean(KEY_REMINDER_ENABLED, loginWizard.reminderEnabled)
            loginWizard.wizardShownTimeout?.let { putLong(KEY_WIZARD_SHOWN_TIMEOUT, it) }
            loginWizard.reminderShownTimeout?.let { putLong(KEY_REMINDER_SHOWN_TIMEOUT, it) }
            loginWizard.wizardMaxShowCount?.let { putInt(KEY_WIZARD_MAX_SHOW_COUNT, it) }
        }.apply()
    }

    fun isReminderEnabled(): Boolean = preferences.get().getBoolean(KEY_REMINDER_ENABLED, false)

    /** Milliseconds between two showings of the wizard. */
    val wizardShownTimeout: Long
        get() = preferences.get().getLong(KEY_WIZARD_SHOWN_TIMEOUT, DEFAULT_TIMEOUT)

    /** Milliseconds between two reminders. */
    val reminderShownTimeout: Long
        get() = preferences.get().getLong(KEY_REMINDER_SHOWN_TIMEOUT, DEFAULT_TIMEOUT)

    val wizardMaxShowCount: Int
        get() = preferences.get().getInt(KEY_WIZARD_MAX_SHOW_COUNT, DEFAULT_MAX_SHOW_COUNT)

    companion object {
        const val KEY_REMINDER_ENABLED = "loginWizard.reminder.enabled"
        const val KEY_WIZARD_SHOWN_TIMEOUT = "loginWizard.wizardShownTimeout"
        const val KEY_REMINDER_SHOWN_TIMEOUT = "loginWizard.reminderShownTimeout"
        const val KEY_WIZARD_MAX_SHOW_COUNT = "loginWizard.wizardMaxShowCount"
        private const val DEFAULT_TIMEOUT = 24 * 60 * 60 * 1000L
        private const val DEFAULT_MAX_SHOW_COUNT = 3
    }
}
