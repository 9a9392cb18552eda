package com.meltarix.portal.android.mail.login.onboarding.steps

import android.Manifest
import android.content.Context
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import de.web.mobile.android.mail.R

/**
 * The final wizard step on Android 13 and later when notifications are off: accepted, it asks
 * for the notification permission.
 */
class NotificationPermissionWizardStep(
    private val context: Context,
    private val loginWizardHostCallback: LoginWizardHostCallback,
) : LoginWizardStep() {
    override val title = R.string.login_wizard_step_notifications

    override suspend fun activate() {
        loginWizardHostCallback.requestPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }
}
