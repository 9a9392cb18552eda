/*
 * Dagger component for login, scoped to LoginScope, that combines LoginInjectionModule and
 * ConnectionModule and implements LoginComponent's getters from their bindings. Each inject method
 * fills the @Inject members of one activity, fragment or wizard step.
 */
package com.meltarix.portal.android.mail.login.di

import com.meltarix.portal.android.mail.login.LoginScope
import com.meltarix.portal.android.mail.login.authcodegrant.CodeGrantActivity
import com.meltarix.portal.android.mail.login.login.ui.LoginActivity
import com.meltarix.portal.android.mail.login.login.ui.LoginFragment
import com.meltarix.portal.android.mail.login.onboarding.steps.CalDavWizardStep
import com.meltarix.portal.android.mail.login.onboarding.steps.CardDavWizardStep
import com.meltarix.portal.android.mail.login.onboarding.steps.NewsPushWizardStep
import com.meltarix.portal.android.mail.login.onboarding.ui.LoginWizardActivity
import com.meltarix.portal.android.mail.login.registration.RegistrationActivity
import com.meltarix.portal.android.mail.login.weblogin.WebLoginMainActivity

import dagger.Component

@LoginScope
@Component(modules = [LoginInjectionModule::class, ConnectionModule::class])
interface LoginInjectionComponent : LoginComponent {

    /**
     * Both modules take constructor arguments, so Dagger cannot create them itself. build() throws
     * if either setter was not called first.
     */
    @Component.Builder
    interface Builder {
        fun loginInjectionModule(module: LoginInjectionModule): LoginInjectionComponent.Builder
        fun connectionModule(module: ConnectionModule) : LoginInjectionComponent.Builder
        fun build(): LoginInjectionComponent
    }

    /**
     * Each call injects only the fields of the exact declared type. A subclass passed here does
     * not get its own extra fields filled.
     */
    fun inject(loginActivity: LoginActivity)
    fun inject(codeGrantActivity: CodeGrantActivity)
    fun inject(loginFragment: LoginFragment)
    fun inject(calDavWizardStep: CalDavWizardStep)
    fun inject(cardDavWizardStep: CardDavWizardStep)
    fun inject(newsPushWizardStep: NewsPushWizardStep)
    fun inject(loginWizardActivity: LoginWizardActivity)
    fun inject(registrationActivity: RegistrationActivity)
    fun inject(webLoginMainActivity: WebLoginMainActivity)
}
