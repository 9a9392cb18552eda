package com.meltarix.portal.android.mail.login.onboarding.steps

import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep

/**
 * The login module's own optional wizard step; the wizard ranks it by this class.
 */
class CalDavWizardStep : LoginWizardStep()
