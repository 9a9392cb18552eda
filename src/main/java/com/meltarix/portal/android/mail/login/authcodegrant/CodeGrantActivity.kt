/*
 * Runs the authorization code grant across the browser and one activity. onCreate either hands a
 * launching intent's data to handleRedirect or, on a first creation without data, calls
 * startGrant, which asks the grant handler for the authorization URL and opens it with
 * ACTION_VIEW. A redirect reaching the running instance arrives through onNewIntent instead.
 * handleRedirect parses the redirect and runs the login or re-login use case in lifecycleScope.
 * Caught failures either finish the activity or show a message through showError.
 */
package com.meltarix.portal.android.mail.login.authcodegrant

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.android.mail.login.R
import com.meltarix.portal.android.mail.login.login.ui.loginErrorMessage
import com.meltarix.portal.android.mail.login.login.ui.openAppAfterLogin
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.authentication.login.AutomaticAccountSetupException
import com.meltarix.portal.authentication.login.LoginName
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantException
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationExceptionMapper
import com.meltarix.portal.authentication.login.authcodegrant.UnsupportedLoginUrl
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Web login (authorization code grant with PKCE): opens the authorization page in the browser and
 * receives the redirect (this activity owns the app's redirect URI). A new account is set up, an
 * existing one (re-login) gets its new tokens.
 */
class CodeGrantActivity : AppCompatActivity() {

    /**
     * Looked up on first access, in startGrant or handleRedirect, not when the activity is
     * constructed.
     */
    private val component by lazy { AuthenticationModule.getAuthenticationComponent() }
    private lateinit var progress: ProgressBar
    private lateinit var error: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.code_grant_activity)
        // The !! turns a layout lacking either id into an immediate NullPointerException.
        progress = findViewById<ProgressBar>(R.id.code_grant_progress)!!
        error = findViewById<TextView>(R.id.code_grant_error)!!
        val redirect = intent.data
        if (redirect != null) {
            handleRedirect(redirect)
        } else if (savedInstanceState == null) {
            startGrant()
        }
    }

    /**
     * getIntent() is not replaced here, so handleRedirect still reads the relogin flag from the
     * launching intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.data?.let { handleRedirect(it) }
    }

    private fun startGrant() {
        val loginName = intent.getStringExtra(EXTRA_LOGIN_NAME)
        val brand = intent.getStringExtra(EXTRA_BRAND)
        // Missing extras close the activity without opening anything.
        if (loginName == null || brand == null) {
            finish()
            return
        }
        val url = component.provideAuthorizationCodeGrantHandler().startAuthorizationCodeGrant(LoginName(loginName), brand)
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            showError(getString(R.string.error_no_browser))
        }
    }

    private fun handleRedirect(data: Uri) {
        val handler = component.provideAuthorizationCodeGrantHandler()
        // A URI the handler does not accept closes the activity silently.
        if (!handler.canHandle(data)) {
            finish()
            return
        }
        val container = try {
            handler.parseRedirect(data.toString())
        } catch (e: AuthorizationCodeGrantException) {
            // The exception's error code picks the localized text; the activity stays open.
            showError(AuthorizationExceptionMapper(this).mapErrorCodeToLocalizedMessage(e.error))
            return
        } catch (e: UnsupportedLoginUrl) {
            // Only logged as a warning, then the activity closes.
            Timber.w(e)
            finish()
            return
        }
        // Cancelled with lifecycleScope when the activity is destroyed.
        lifecycleScope.launch {
            try {
                // Re-login reports RESULT_OK to the caller and closes; a new login moves on to the
                // app via openAppAfterLogin.
                if (intent.getBooleanExtra(EXTRA_RELOGIN, false)) {
                    component.provideReloginWithCodeUseCase().invoke(container)
                    setResult(RESULT_OK)
                    finish()
                } else {
                    component.provideLoginWithCodeGrantUseCase().invoke(container)
                    openAppAfterLogin()
                }
            } catch (e: AutomaticAccountSetupException) {
                showError(getString(loginErrorMessage(e.errorType)))
            } catch (e: Exception) {
                Timber.e(e, "Web login failed")
                showError(getString(R.string.login_error_generic))
            }
        }
    }

    private fun showError(message: String) {
        progress.visibility = View.GONE
        error.text = message
    }

    companion object {
        private const val EXTRA_LOGIN_NAME = "login_name"
        private const val EXTRA_BRAND = "brand"
        /**
         * Only getReLoginIntent sets it; its absence means a new login.
         */
        private const val EXTRA_RELOGIN = "relogin"

        /** Web login that sets up a new account. */
        @JvmStatic
        fun getLoginIntent(context: Context, loginName: String, eueBrand: String): Intent =
            Intent(context, CodeGrantActivity::class.java)
                .putExtra(EXTRA_LOGIN_NAME, loginName)
                .putExtra(EXTRA_BRAND, eueBrand)

        /** Web login of an existing account whose password changed. */
        @JvmStatic
        fun getReLoginIntent(context: Context, loginName: String, eueBrand: String): Intent =
            getLoginIntent(context, loginName, eueBrand).putExtra(EXTRA_RELOGIN, true)
    }
}
