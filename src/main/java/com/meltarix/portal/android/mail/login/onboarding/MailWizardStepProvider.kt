package com.meltarix.portal.android.mail.login.onboarding

import com.meltarix.portal.android.mail.account.manager.AccountManager

/**
 * The login module's source of its own wizard steps, handed to the host's step factory; it reads
 * the accounts through the app's AccountManager.
 */
class MailWizardStepProvider(private val accountManager: AccountManager)
