package com.meltarix.portal.android.mail.login.onboarding.steps

import android.content.Context
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import de.web.mobile.android.mail.R

/**
 * The final wizard step when notifications are allowed: the account is set up.
 */
class SuccessWizardStep(
    private val context: Context,
    private val loginWizardHostCallback: LoginWizardHostCallback,
) : LoginWizardStep() {
    override val title = R.string.login_wizard_step_success
}
