package com.meltarix.portal.android.mail.login.onboarding.ui

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.meltarix.portal.android.mail.login.tracking.Source

/**
 * Shows the login wizard's steps after a login; the login component injects it.
 */
class LoginWizardActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_SOURCE = "LoginWizardActivity.source"
        const val EXTRA_ACCOUNT_UUID = "LoginWizardActivity.accountUuid"

        /** Opens the wizard for the account [accountUuid], started from [source]. */
        @JvmStatic
        fun getIntent(context: Context, source: Source, accountUuid: String): Intent =
            Intent(context, LoginWizardActivity::class.java)
                .putExtra(EXTRA_SOURCE, source.name)
                .putExtra(EXTRA_ACCOUNT_UUID, accountUuid)
    }
}
