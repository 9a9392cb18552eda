/*
 * Runs the login paths end to end against LocalBackend: password login on LoginActivity, a refused
 * password, the mobile-context interceptor, tokens from the system authenticator, re-login after a
 * refused session, and revocation when an account is removed. Each test opens its own backend
 * holding one account through standIn() and closes it with use. waitFor polls a condition and
 * idles the main looper between polls, so work posted to the UI thread gets to run. renew sends a
 * refresh-token grant straight to the backend to tell whether a token is still accepted.
 */
package com.meltarix.portal.authentication

import android.accounts.AccountManager
import android.accounts.IAccountAuthenticator
import android.accounts.IAccountAuthenticatorResponse
import android.app.NotificationManager
import android.os.Bundle
import android.os.Process
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import backend.Call as StandInCall
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.SystemAccountManager
import com.meltarix.portal.android.lib.authenticator.EncryptHelper
import com.meltarix.portal.authentication.authenticator.AuthenticationService
import com.meltarix.portal.cleaning.AccountRemover
import com.meltarix.portal.ui.login.reenter.EnterPasswordActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlin.concurrent.thread
import com.meltarix.portal.android.mail.login.R
import com.meltarix.portal.android.mail.login.login.ui.LoginActivity
import com.meltarix.portal.injection.ComponentProvider
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The login jobs as the program runs them: the screens HostActivity opens, the authentication
 * module's component, and the stand-in backend's sign-in (its token endpoint checks the
 * password, hands out and renews tokens and revokes them) and services. The web login with PKCE
 * from the launcher runs in StartTest.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use asks ComponentProvider again rather than holding a component from
     * before the test ran.
     */
    private val preferences get() = ComponentProvider.getApplicationComponent().preferences

    /** The stand-in with the account user@web.de (password "secret"). */
    private fun standIn() = LocalBackend().also { it.standIn.accounts.add("user@web.de", "secret") }

    /** The system's account manager asks the app's authenticator for the tokens it doesn't hold. */
    private fun systemAuthenticator(): IAccountAuthenticator {
        shadowOf(app).grantPermissions("android.permission.ACCOUNT_MANAGER")
        SystemAccountManager.bind()
        val service = Robolectric.buildService(AuthenticationService::class.java).create().get()
        // onBind with the authenticator action returns the binder the system account manager would
        // talk to, and asInterface makes it callable; passwordLoginSetsTheAccountUp needs only the
        // binding and drops the result.
        return IAccountAuthenticator.Stub.asInterface(service.onBind(Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)))
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // The limit is 20 seconds from the first check, and the next round fails the test once it
        // has passed.
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            // Runs queued main-looper work, so results posted to the UI thread become visible to
            // the condition.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun enter(screen: Activity, email: String, password: String? = null) {
        screen.findViewById<EditText>(R.id.login_email).setText(email)
        // With no password given, the password field is left untouched.
        password?.let { screen.findViewById<EditText>(R.id.login_password).setText(it) }
        screen.findViewById<Button>(R.id.login_button).performClick()
    }

    @Test
    @Config(shadows = [SystemAccountManager::class])
    fun passwordLoginSetsTheAccountUp() = standIn().use { backend ->
        systemAuthenticator()
        val screen = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.getIntent(app)).setup().get()

        enter(screen, "user@web.de", "secret")
        // Waits first for the stored account and then for the screen to finish, since each is
        // reached separately.
        waitFor("the account") { preferences.getAccountByName("user@web.de", null) != null }
        waitFor("the app's start") { screen.isFinishing }

        // Exactly one system account exists, and it holds a refresh token.
        assertNotNull(AccountManager.get(app).getUserData(AccountManager.get(app).accounts.single(), "refresh_token"))
        // the account's identities were checked with a token the authenticator renewed at the token endpoint
        assertEquals("account", backend.scopeOf(backend.callsTo("/account/Identities").single()))
    }

    /**
     * App monitoring is switched on through its shared preference before the login screen is
     * built.
     */
    @Test
    fun aRefusedPasswordIsShownAndReportedToAppMonitoring() = standIn().use { backend ->
        // as the config service's app-monitoring block leaves it
        app.getSharedPreferences("ForceUpdateLibTools.AppSpecificConfig", 0).edit().putBoolean("appmon.enabled", true).commit()
        val screen = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.getIntent(app)).setup().get()

        enter(screen, "user@web.de", "wrong")
        val error = screen.findViewById<TextView>(R.id.login_error)
        waitFor("the error") { error.text.isNotEmpty() }

        // The error shows the wrong-credentials string, and no system account was added.
        assertEquals(app.getString(R.string.login_error_wrong_credentials), error.text.toString())
        assertTrue(AccountManager.get(app).accounts.isEmpty())
        // The monitoring event is awaited on its own, after the error has already shown.
        waitFor("the monitoring event") { backend.callsTo("/appmon/").isNotEmpty() }
        val event = backend.callsTo("/appmon/").single().body
        // The body must name the failure event and carry reason "0"; the message shows the whole
        // body when it doesn't.
        assertTrue(event, event.contains("\"account_setup_failed\"") && event.contains("\"reason\":\"0\""))
    }

    @Test
    fun mobileServiceRequestsGoToTheAccountsServiceWithItsToken() = standIn().use { backend ->
        val account = backend.storeAccount(app, "user@web.de")
        // the interceptor the application adds to the client of its in-app purchase and alert center calls
        val client = OkHttpClient.Builder().addInterceptor(AuthenticationModule.getAuthenticationComponent().provideMobileContextInterceptor()).build()

        // X-ACCOUNT-ID names the account whose token the interceptor attaches; the response is
        // closed at once because only the backend's record of the call is checked.
        client.newCall(Request.Builder().url("https://iapfacadeservice/iapfacade/products").header("X-ACCOUNT-ID", account.uuid).build()).execute().close()

        // the host is the mobile context's, the path the request's
        val context = backend.standIn.mobileContext
        val call = backend.callsTo("/iapfacade/products").single()
        // The expected scope is found in two steps: first the context's inAppProductsFacadeAtHint
        // value, then the scope the backend holds for it.
        assertEquals(context.scopes[context.context["inAppProductsFacadeAtHint"]], backend.scopeOf(call))
    }

    @Test
    fun theSystemAuthenticatorHandsOutTokensFromTheTokenEndpoint() = standIn().use { backend ->
        val androidAccount = backend.storeAccount(app, "user@web.de").getAndroidAccount(app)
        var result: Bundle? = null
        // onError throws, so any error answer fails the test; onResult keeps the bundle for the
        // assert.
        val response = object : IAccountAuthenticatorResponse.Stub() {
            override fun onResult(value: Bundle) { result = value }
            override fun onRequestContinued() = Unit
            override fun onError(errorCode: Int, errorMessage: String?) = throw AssertionError("$errorCode $errorMessage")
        }

        // The app's own uid is passed, because AuthenticatorTest shows that a foreign uid is
        // refused.
        systemAuthenticator().getAuthToken(response, androidAccount, "mail_scope", Bundle().apply { putInt("callerUid", Process.myUid()) })

        // The backend's sign-in maps the issued token back to the scope it was requested for.
        assertEquals("mail_scope", backend.standIn.signIn.scopeOf(result!!.getString(AccountManager.KEY_AUTHTOKEN)!!))
    }

    @Test
    fun aRefusedSessionAsksForTheNewPasswordAndTheReloginRenewsTheTokens() = standIn().use { backend ->
        val account = backend.storeAccount(app, "user@web.de")
        // the password was changed on the web meanwhile, and the session's token is no longer known
        backend.standIn.accounts["user@web.de"]!!.password = "new-secret"
        // Replaces the stored mobile_context token with a value the backend doesn't know.
        AccountManager.get(app).setAuthToken(account.getAndroidAccount(app), "mobile_context", "expired")

        // requestPAC runs on its own thread, runCatching swallows its failure, and join waits for
        // it to end before the notification is read.
        thread { runCatching { ComponentProvider.getApplicationComponent().mailCommunicatorProvider.getMailCommunicator(account.uuid).requestPAC() } }.join()

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The notification's tap intent opens the password screen.
        val screen = Robolectric.buildActivity(EnterPasswordActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        enter(screen, account.loginName!!, "new-secret")
        waitFor("the re-login") { screen.isFinishing }
        // The refresh token is stored encrypted in the account's user data, so it is decrypted
        // before the renewal.
        val refreshToken = EncryptHelper.getInstance(app).decryptBase64Unsafe(AccountManager.get(app).getUserData(account.getAndroidAccount(app), "refresh_token"))
        // A 200 shows that the re-login stored a refresh token the endpoint accepts.
        assertEquals(200, renew(backend, refreshToken).code)
    }

    @Test
    fun removingAnAccountRevokesItsRefreshToken() = standIn().use { backend ->
        val account = backend.storeAccount(app, "user@web.de")
        val refreshToken = EncryptHelper.getInstance(app).decryptBase64Unsafe(AccountManager.get(app).getUserData(account.getAndroidAccount(app), "refresh_token"))
        // The renewal succeeds before the removal, so the later 400 comes from the revocation.
        assertEquals(200, renew(backend, refreshToken).code)

        // as the host API removes an account
        runBlocking { AccountRemover(Dispatchers.IO).removeAccount(account.uuid) }

        // The token-endpoint call recorded by the backend is a single DELETE; renew answers
        // directly through standIn.answer.
        assertEquals("DELETE", backend.callsTo("/oauth2/token").single().method)
        assertEquals(400, renew(backend, refreshToken).code)
        // The removal also deleted the system account.
        assertTrue(AccountManager.get(app).accounts.isEmpty())
    }

    /** The token endpoint's answer to a renewal with [refreshToken]. */
    private fun renew(backend: LocalBackend, refreshToken: String?) = backend.standIn.answer(
        StandInCall("POST", "/oauth2/token", null, emptyMap(), "grant_type=refresh_token&refresh_token=$refreshToken&scope=mail".toByteArray())
    )
}
