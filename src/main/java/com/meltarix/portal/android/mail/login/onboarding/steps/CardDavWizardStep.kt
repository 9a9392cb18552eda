package com.meltarix.portal.android.mail.login.onboarding.steps

import android.Manifest
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.authentication.login.SyncContactsUseCase
import de.web.mobile.android.mail.R

/**
 * The login module's own optional wizard step; the wizard ranks it by this class. Accepted, it
 * switches on the account's contacts sync and asks for the contacts permissions it needs.
 */
class CardDavWizardStep(
    private val account: Account2,
    private val syncContactsUseCase: SyncContactsUseCase,
    private val loginWizardHostCallback: LoginWizardHostCallback,
) : LoginWizardStep() {
    override val title = R.string.login_wizard_step_carddav

    override suspend fun activate() {
        loginWizardHostCallback.requestPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        syncContactsUseCase(account, true)
    }
}
