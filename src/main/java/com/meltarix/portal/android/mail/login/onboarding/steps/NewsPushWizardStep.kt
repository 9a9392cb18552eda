package com.meltarix.portal.android.mail.login.onboarding.steps

import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.login.LoginModule
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import de.web.mobile.android.mail.R
import javax.inject.Inject

/**
 * The login module's own optional wizard step; the wizard ranks it by this class. Accepted, it
 * subscribes the account to news pushes.
 */
class NewsPushWizardStep(private val account: Account2) : LoginWizardStep() {
    override val title = R.string.login_wizard_step_news_push

    @Inject
    lateinit var loginModuleAdapter: LoginModuleAdapter

    init {
        LoginModule.getLoginInjectionComponent().inject(this)
    }

    override suspend fun activate() {
        loginModuleAdapter.subscribeForNewsPush(account)
    }
}
