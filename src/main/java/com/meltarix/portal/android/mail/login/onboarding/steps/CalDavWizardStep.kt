package com.meltarix.portal.android.mail.login.onboarding.steps

import android.Manifest
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.login.LoginModule
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import de.web.mobile.android.mail.R
import javax.inject.Inject

/**
 * The login module's own optional wizard step; the wizard ranks it by this class. Accepted, it
 * switches on the account's calendar sync and asks for the calendar permissions it needs.
 */
class CalDavWizardStep(
    private val account: Account2,
    private val loginWizardHostCallback: LoginWizardHostCallback,
) : LoginWizardStep() {
    override val title = R.string.login_wizard_step_caldav

    @Inject
    lateinit var loginModuleAdapter: LoginModuleAdapter

    init {
        LoginModule.getLoginInjectionComponent().inject(this)
    }

    override suspend fun activate() {
        loginWizardHostCallback.requestPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        loginModuleAdapter.synchronizeCalendar(account)
    }
}
