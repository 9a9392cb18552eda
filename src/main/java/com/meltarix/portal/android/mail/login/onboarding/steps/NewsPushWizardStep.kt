package com.meltarix.portal.android.mail.login.onboarding.steps

import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import de.web.mobile.android.mail.R

/**
 * The login module's own optional wizard step; the wizard ranks it by this class.
 */
class NewsPushWizardStep : LoginWizardStep() {
    override val title = R.string.login_wizard_step_news_push
}
