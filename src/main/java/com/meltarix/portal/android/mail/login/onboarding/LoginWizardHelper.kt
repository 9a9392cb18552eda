/*
 * Decides whether the login wizard reminder may be shown, and builds the ordered step list for an
 * account. Both paths fetch the account's optional steps from LoginModuleAdapter. The reminder
 * check only tests that list for emptiness, while getSortedLoginWizardSteps appends a final step
 * and sorts the list. Timing, count and target-group state live in LoginWizardStorage, and the
 * update methods write through to it so that later reminder checks see the changes.
 */
package com.meltarix.portal.android.mail.login.onboarding

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.onboarding.data.LoginWizardStorage
import com.meltarix.portal.android.mail.login.onboarding.steps.NotificationPermissionWizardStep
import com.meltarix.portal.android.mail.login.onboarding.steps.SuccessWizardStep
import com.meltarix.portal.android.mail.login.tracking.Source

class LoginWizardHelper(
    private val context: Context,
    private val loginWizardStorage: LoginWizardStorage,
    private val loginModuleAdapter: LoginModuleAdapter,
    private val accountManager: AccountManager,
    private val timeRetriever: TimeRetriever,
) {
    /** Checks whether the login wizard reminder should be shown. */
    fun shouldShowLoginWizardReminder(accountUuid: String?): Boolean {
        // A null or blank UUID returns false before any remote config or storage is read.
        return if (accountUuid.isNullOrBlank()) {
            false
        } else {
            val loginWizardRemoteConfig = loginModuleAdapter.getLoginWizardRemoteConfig()
            val currentTime = timeRetriever.currentTimeMillis
            // With no stored time the getter yields -1, so the timeout counts as expired almost at
            // once. For example, last shown 1000, timeout 5000 and now 7000 give 6000 < 7000, so
            // it is expired.
            val isTimeoutExpired: Boolean =
                loginWizardStorage.lastShownWizard + loginWizardRemoteConfig.getWizardShownTimeout() < currentTime
            val isReminderTimeout: Boolean =
                loginWizardStorage.lastShownReminder + loginWizardRemoteConfig.getReminderTimeout() < currentTime
            // The bound is inclusive: with a max of 3 and the default count of 0, the check passes
            // for counts 0 through 3.
            val isWizardShownCountValid: Boolean =
                loginWizardStorage.wizardShownCount <= loginWizardRemoteConfig.getWizardMaxShowCount()
            val areInactiveFeaturesAvailable: Boolean = getOptionalLoginWizardSteps(
                accountUuid,
                // Steps are only collected here, never shown
                object : LoginWizardHostCallback {},
            ).isNotEmpty()

            // All five conditions must hold. The step lookup above runs even when the reminder is
            // disabled, because the vals are computed first.
            loginWizardRemoteConfig.isReminderEnabled() &&
                areInactiveFeaturesAvailable &&
                isWizardShownCountValid &&
                isTimeoutExpired &&
                isReminderTimeout
        }
    }

    fun getSortedLoginWizardSteps(
        accountUuid: String,
        loginWizardHostCallback: LoginWizardHostCallback,
    ): List<LoginWizardStep> {
        // Copied to a mutable list so the final step can be appended.
        val loginWizardSteps = getOptionalLoginWizardSteps(accountUuid, loginWizardHostCallback).toMutableList()
        // Add final step. Check condition for notification disabled, at the time the wizard is shown
        val stepSuccess =
            if (areNotificationsDisabledForAndroid13()) {
                NotificationPermissionWizardStep(context, loginWizardHostCallback)
            } else {
                SuccessWizardStep(context, loginWizardHostCallback)
            }
        loginWizardSteps.add(stepSuccess)
        // The final step ranks Int.MAX_VALUE and sorts last. Steps with no listed rank get 50, and
        // the stable sort keeps ties in adapter order.
        return loginWizardSteps.sortedWith(LOGIN_WIZARD_COMPARATOR)
    }

    /**
     * True only on API 33 or later with app notifications turned off, so it is false on every
     * older version.
     */
    private fun areNotificationsDisabledForAndroid13(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        !NotificationManagerCompat.from(context).areNotificationsEnabled()

    private fun getOptionalLoginWizardSteps(
        accountUuid: String,
        loginWizardHostCallback: LoginWizardHostCallback,
    ): List<LoginWizardStep> {
        val account = accountManager.getAccount(accountUuid)
        return loginModuleAdapter.getLoginWizardSteps(account, loginWizardHostCallback)
    }

    fun updateWizardShownTime() {
        loginWizardStorage.updateWizardShownTime()
    }

    fun updateWizardShownCount() {
        loginWizardStorage.updateWizardShownCount()
    }

    fun updateReminderShownTime() {
        loginWizardStorage.updateReminderShownTime()
    }

    /**
     * Only SNACKBAR reports the stored group; every other source reports an empty string.
     */
    fun getTargetGroupForTracking(source: Source): String = when (source) {
        Source.SNACKBAR -> loginWizardStorage.targetGroup
        else -> ""
    }

    fun updateTargetGroup(source: Source) {
        // Only INSTALL writes the group; other sources leave the stored value unchanged.
        if (source == Source.INSTALL) {
            loginWizardStorage.targetGroup = "tg1"
        }
    }

    companion object {
        /**
         * Ranks each step by its runtime class simple name through WIZARD_STEP_SORTING_MAP, whose
         * get never returns null.
         */
        internal val LOGIN_WIZARD_COMPARATOR = compareBy { step: LoginWizardStep ->
            WIZARD_STEP_SORTING_MAP[step::class.simpleName]
        }
    }
}
