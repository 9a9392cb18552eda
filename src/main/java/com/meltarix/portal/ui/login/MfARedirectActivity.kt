package com.meltarix.portal.ui.login

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.authentication.login.LoginName
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler
import com.meltarix.portal.injection.ComponentProvider
import javax.inject.Inject
import timber.log.Timber

/**
 * Opened when a password login needs a second factor: starts the web login (authorization code grant with
 * PKCE) for the given address in a custom tab, whose redirect the code grant screen completes. Without an
 * address, or when the web login can't start, the user goes back to the screen [getTargetIntent] names.
 */
abstract class MfARedirectActivity : AppCompatActivity() {

    @Inject
    lateinit var authorizationCodeGrantHandler: AuthorizationCodeGrantHandler

    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher

    abstract fun getTargetIntent(): Intent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)
        val email = intent.getStringExtra(EXTRA_EMAIL)
        val brand = intent.getStringExtra(EXTRA_BRAND)
        if (email == null || brand == null) {
            startActivity(getTargetIntent())
        } else {
            try {
                val url = authorizationCodeGrantHandler.startAuthorizationCodeGrant(LoginName(email), brand)
                customTabsLauncher.launch(url, this)
            } catch (e: Exception) {
                Timber.w(e, "Web login could not start")
                startActivity(getTargetIntent().putExtra(EXTRA_EMAIL, email))
            }
        }
        finish()
    }

    companion object {
        const val EXTRA_EMAIL = "email"
        const val EXTRA_BRAND = "brand"
    }
}
