/*
 * Exposes the wizard step provider and the wizard helper as getters, which LoginInjectionComponent
 * implements.
 */
package com.meltarix.portal.android.mail.login.di

import com.meltarix.portal.android.mail.login.onboarding.LoginWizardHelper
import com.meltarix.portal.android.mail.login.onboarding.MailWizardStepProvider

interface LoginComponent {

    val mailWizardStepProvider: MailWizardStepProvider

    val loginWizardHelper: LoginWizardHelper
}
