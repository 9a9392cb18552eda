package com.meltarix.portal.android.mail.login.onboarding.data

/**
 * The remote settings of the login wizard reminder: whether it is on, how long (ms) after the
 * wizard and after the last reminder it may show again, and how often the wizard may show.
 */
class LoginWizardRemoteConfig(
    private val reminderEnabled: Boolean,
    private val wizardShownTimeout: Long,
    private val reminderTimeout: Long,
    private val wizardMaxShowCount: Int,
) {
    fun isReminderEnabled(): Boolean = reminderEnabled

    fun getWizardShownTimeout(): Long = wizardShownTimeout

    fun getReminderTimeout(): Long = reminderTimeout

    fun getWizardMaxShowCount(): Int = wizardMaxShowCount
}
