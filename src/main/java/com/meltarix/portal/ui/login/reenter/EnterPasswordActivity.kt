/*
 * Lets the user type the password again for one stored account and retries the login. createIntent
 * puts the account's uuid into the intent. onCreate looks the account up by that uuid, closes at
 * once if it is gone, and locks the email field to the account's login name. A button press runs
 * relogin in lifecycleScope. relogin picks the OAuth2 or the legacy use case from the account's
 * authentication method. The ReloginStatus it returns decides whether the screen finishes, hands
 * over to CodeGrantActivity, or shows an error text.
 */
package com.meltarix.portal.ui.login.reenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AuthenticationMethod
import com.meltarix.portal.android.mail.login.authcodegrant.CodeGrantActivity
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.authentication.login.relogin.ReloginStatus
import com.meltarix.portal.injection.ComponentProvider
import de.web.mobile.android.mail.R
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Re-login of an account whose session the server ended: the user enters the new password.
 */
class EnterPasswordActivity : AppCompatActivity() {

    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher

    /**
     * Set in onCreate only after the lookup succeeds. The click handler and relogin read it, so
     * they must not run before onCreate has passed the null check.
     */
    private lateinit var account: Account

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before anything else in onCreate, so injected fields are filled before
        // any later code reads them.
        ComponentProvider.getApplicationComponent().inject(this)
        // getStringExtra gives null when the intent lacks the uuid extra. The screen continues
        // only when getAccount returns an account.
        val found = Preferences(applicationContext).getAccount(intent.getStringExtra(EXTRA_ACCOUNT_UUID))
        if (found == null) {
            // Finishing and returning before setContentView means no layout is shown for a missing
            // account, and the lateinit account stays unset.
            finish()
            return
        }
        account = found
        setContentView(R.layout.login_activity)
        setTitle(R.string.reenter_password_title)
        // The layout must contain each of these ids; a missing view throws NullPointerException at
        // the !! here.
        val email = findViewById<EditText>(R.id.login_email)!!
        val password = findViewById<EditText>(R.id.login_password)!!
        val button = findViewById<Button>(R.id.login_button)!!
        val progress = findViewById<ProgressBar>(R.id.login_progress)!!
        val error = findViewById<TextView>(R.id.login_error)!!
        // The login name is filled in and the field disabled, so only the password can be edited
        // and the retry always targets this account.
        email.setText(account.loginName)
        email.isEnabled = false
        button.setOnClickListener {
            // Disabling the button and showing progress stops a second tap from starting another
            // attempt while one runs. The old error text is cleared first.
            button.isEnabled = false
            progress.visibility = View.VISIBLE
            error.text = ""
            // The coroutine is tied to the activity's lifecycle, so the view updates after relogin
            // are cancelled along with it once the activity is destroyed.
            lifecycleScope.launch {
                val status = relogin(password.text.toString())
                // The button and progress are reset for every status, including those that finish
                // the screen.
                button.isEnabled = true
                progress.visibility = View.GONE
                when (status) {
                    ReloginStatus.SUCCESSFUL -> finish()
                    // The login has to continue through the authorization code flow.
                    // CodeGrantActivity is started with the login name and euebrand, and this
                    // screen finishes so Back does not return to it.
                    ReloginStatus.USE_AUTH_CODE_GRANT -> {
                        startActivity(CodeGrantActivity.getReLoginIntent(this@EnterPasswordActivity, account.loginName, account.euebrand))
                        finish()
                    }
                    // The error statuses keep the screen open with a message, so the user can
                    // correct the password and tap again.
                    ReloginStatus.WRONG_CREDENTIALS -> error.setText(R.string.login_error_wrong_credentials)
                    ReloginStatus.ACCOUNT_LOCKED -> error.setText(R.string.login_error_account_locked)
                    ReloginStatus.ERROR -> error.setText(R.string.login_error_generic)
                }
            }
        }
    }

    /**
     * Suspends until the chosen use case answers. An OAUTH2 authentication method uses
     * provideReloginUseCase, and every other method falls to provideLegacyReloginUseCase.
     */
    private suspend fun relogin(password: String): ReloginStatus {
        val component = AuthenticationModule.getAuthenticationComponent()
        return if (Account2(account).capabilities.getAuthenticationMethod() == AuthenticationMethod.OAUTH2) {
            component.provideReloginUseCase().relogin(account, password)
        } else {
            component.provideLegacyReloginUseCase().relogin(account, password)
        }
    }

    companion object {
        /**
         * createIntent and onCreate must use this same key, or the lookup gets null and the screen
         * closes at once.
         */
        private const val EXTRA_ACCOUNT_UUID = "account_uuid"

        @JvmStatic
        fun createIntent(context: Context, account: Account): Intent =
            Intent(context, EnterPasswordActivity::class.java).putExtra(EXTRA_ACCOUNT_UUID, account.uuid)
    }
}
