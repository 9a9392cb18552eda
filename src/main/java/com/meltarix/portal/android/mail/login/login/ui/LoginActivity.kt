/*
 * Runs the password login screen. The typed address is checked locally first, then the login use
 * case runs with the address and password in the activity's lifecycle coroutine scope. On success,
 * openAppAfterLogin starts the app's launch screen in a fresh task and finishes this activity. An
 * AutomaticAccountSetupException either moves on to CodeGrantActivity, when its type asks for the
 * code grant and a brand came with it, or shows the message loginErrorMessage maps for its type.
 * setBusy brackets the call.
 */
package com.meltarix.portal.android.mail.login.login.ui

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
import com.meltarix.portal.android.mail.login.R
import com.meltarix.portal.android.mail.login.authcodegrant.CodeGrantActivity
import com.meltarix.portal.android.mail.login.tracking.Source
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.authentication.login.AutomaticAccountSetupException
import com.meltarix.portal.authentication.login.LoginName
import com.meltarix.portal.authentication.login.LoginUseCase
import kotlinx.coroutines.launch

/**
 * Password login: an e-mail address and a password; the login use case finds the provider, logs
 * in and sets the account up. An account that must log in through the web continues in
 * [CodeGrantActivity].
 */
class LoginActivity : AppCompatActivity() {

    /**
     * Resolved on the first login tap, not at creation, so opening the screen does not touch the
     * authentication component.
     */
    private val loginUseCase: LoginUseCase by lazy {
        AuthenticationModule.getAuthenticationComponent().provideLoginUseCase()
    }

    private lateinit var email: EditText
    private lateinit var password: EditText
    private lateinit var button: Button
    private lateinit var progress: ProgressBar
    private lateinit var error: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_activity)
        // The !! makes a layout that lacks one of these ids fail here at creation, not on first
        // use.
        email = findViewById<EditText>(R.id.login_email)!!
        password = findViewById<EditText>(R.id.login_password)!!
        button = findViewById<Button>(R.id.login_button)!!
        progress = findViewById<ProgressBar>(R.id.login_progress)!!
        error = findViewById<TextView>(R.id.login_error)!!
        // An address passed in under EXTRA_EMAIL prefills the field.
        intent.getStringExtra(EXTRA_EMAIL)?.let { email.setText(it) }
        button.setOnClickListener { login() }
    }

    private fun login() {
        val loginName = email.text.toString().trim()
        // Both checks are needed: an input such as "@example.org" is rejected by its leading "@"
        // whatever LoginName makes of it.
        if (LoginName(loginName).domain.isEmpty() || loginName.startsWith("@")) {
            error.setText(R.string.login_error_invalid_email)
            return
        }
        setBusy(true)
        lifecycleScope.launch {
            try {
                loginUseCase.performLogin(LoginName(loginName), password.text.toString())
                openAppAfterLogin()
            } catch (e: AutomaticAccountSetupException) {
                // The busy state is undone only on failure, because on success openAppAfterLogin
                // finishes the activity instead.
                setBusy(false)
                val webBrand = e.eueBrand
                if (e.errorType == ERROR_USE_AUTH_CODE_GRANT && webBrand != null) {
                    startActivity(CodeGrantActivity.getLoginIntent(this@LoginActivity, loginName, webBrand))
                } else {
                    error.setText(loginErrorMessage(e.errorType))
                }
            }
        }
    }

    private fun setBusy(busy: Boolean) {
        button.isEnabled = !busy
        progress.visibility = if (busy) View.VISIBLE else View.GONE
        // The old message is cleared only when a new attempt starts, so an error stays visible
        // after the button is enabled again.
        if (busy) error.text = ""
    }

    companion object {
        private const val EXTRA_SOURCE = "source"
        private const val EXTRA_EMAIL = "email"
        private const val ERROR_USE_AUTH_CODE_GRANT = 8

        @JvmStatic
        fun getIntent(context: Context): Intent = Intent(context, LoginActivity::class.java)

        @JvmStatic
        fun getIntent(context: Context, source: Source): Intent =
            getIntent(context).putExtra(EXTRA_SOURCE, source.name)
    }
}
