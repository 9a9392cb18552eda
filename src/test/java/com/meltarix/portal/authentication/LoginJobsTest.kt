package com.meltarix.portal.authentication

import android.accounts.AccountManager
import android.accounts.IAccountAuthenticator
import android.accounts.IAccountAuthenticatorResponse
import android.app.NotificationManager
import android.os.Bundle
import android.os.Process
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.android.lib.authenticator.EncryptHelper
import com.meltarix.portal.authentication.authenticator.AuthenticationService
import com.meltarix.portal.cleaning.AccountRemover
import com.meltarix.portal.ui.login.reenter.EnterPasswordActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlin.concurrent.thread
import com.meltarix.portal.android.mail.login.R
import com.meltarix.portal.android.mail.login.authcodegrant.CodeGrantActivity
import com.meltarix.portal.android.mail.login.login.ui.LoginActivity
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.ui.HostActivity
import java.security.MessageDigest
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

/**
 * The login jobs as the program runs them: the screens HostActivity opens, the authentication
 * module's component, the token endpoint and mobile context of the login settings (LocalBackend).
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val preferences get() = ComponentProvider.getApplicationComponent().preferences

    private fun tokens(backend: LocalBackend, requests: MutableList<String>) = backend.route("/oauth2/token") { call ->
        requests += call.body
        LocalBackend.Answer(200, """{"access_token":"at","token_type":"Bearer","refresh_token":"rt","expires_in":3600}""")
    }

    /** The token endpoint, and the account services that confirm the new account's address. */
    private fun loginServices(backend: LocalBackend, requests: MutableList<String>): Thread {
        tokens(backend, requests)
        backend.context["accountServicesBaseUrl"] = backend.url("/account/")
        backend.context["accountServicesOAuthScopeHint"] = "account"
        backend.scopes["account"] = "account_scope"
        backend.route("/account/Identities") { LocalBackend.Answer(200, """{"addressList":[{"address":"user@web.de"}]}""") }
        // Android's account manager caches the tokens the app's authenticator hands out (see the
        // authenticator test); Robolectric's asks no authenticator, so they are put in its cache.
        val accountManager = AccountManager.get(app)
        return thread(isDaemon = true) {
            while (!Thread.currentThread().isInterrupted) {
                accountManager.accounts.forEach { account ->
                    listOf("mobile_context", "account_scope").forEach { accountManager.setAuthToken(account, it, "token-$it") }
                }
                try { Thread.sleep(1) } catch (e: InterruptedException) { return@thread }
            }
        }
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun enter(screen: Activity, email: String, password: String? = null) {
        screen.findViewById<EditText>(R.id.login_email).setText(email)
        password?.let { screen.findViewById<EditText>(R.id.login_password).setText(it) }
        screen.findViewById<Button>(R.id.login_button).performClick()
    }

    @Test
    fun webLoginWithPkceFromTheLauncherSetsTheAccountUp() = LocalBackend().use { backend ->
        val requests = mutableListOf<String>()
        val tokenCache = loginServices(backend, requests)
        // no account: the launcher opens the login screen
        Robolectric.buildActivity(HostActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).create()
        val loginIntent = shadowOf(app).nextStartedActivity
        val loginScreen = Robolectric.buildActivity(Class.forName(loginIntent.component!!.className) as Class<Activity>, loginIntent).setup().get()
        enter(loginScreen, "user@web.de")
        val grant = Robolectric.buildActivity(CodeGrantActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val page = Uri.parse(shadowOf(app).nextStartedActivity.dataString)
        assertEquals("/oauth2/authorize", page.path)

        // the authorization page sends the browser back to the app's redirect address
        val redirect = Uri.parse(page.getQueryParameter("redirect_uri")).buildUpon()
            .appendQueryParameter("code", "code-1").appendQueryParameter("state", page.getQueryParameter("state")).build()
        grant.newIntent(Intent(Intent.ACTION_VIEW, redirect))
        waitFor("the account") { preferences.getAccountByName("user@web.de", null) != null }

        val verifier = Uri.parse("?" + requests.single()).getQueryParameter("code_verifier")!!
        val challenge = Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        assertEquals(page.getQueryParameter("code_challenge"), challenge)
        assertTrue(requests.single().contains("code=code-1"))
        assertEquals(1, AccountManager.get(app).accounts.size)
        waitFor("the app's start") { grant.get().isFinishing }
        tokenCache.interrupt()
    }

    @Test
    fun passwordLoginSetsTheAccountUp() = LocalBackend().use { backend ->
        val requests = mutableListOf<String>()
        val tokenCache = loginServices(backend, requests)
        val screen = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.getIntent(app)).setup().get()

        enter(screen, "user@web.de", "secret")
        waitFor("the account") { preferences.getAccountByName("user@web.de", null) != null }

        assertTrue(requests.single(), requests.single().contains("grant_type=password") && requests.single().contains("password=secret"))
        val androidAccount = AccountManager.get(app).accounts.single()
        assertNotNull(AccountManager.get(app).getUserData(androidAccount, "refresh_token"))
        waitFor("the app's start") { screen.isFinishing }
        tokenCache.interrupt()
        assertEquals(1, backend.callsTo("/account/Identities").size)
    }

    @Test
    fun aRefusedPasswordIsShownAndReportedToAppMonitoring() = LocalBackend().use { backend ->
        backend.route("/oauth2/token") { LocalBackend.Answer(400, """{"error":"invalid_grant"}""") }
        backend.route("/appmon/") { LocalBackend.Answer(204) }
        // as the config service's app-monitoring block leaves it
        app.getSharedPreferences("ForceUpdateLibTools.AppSpecificConfig", 0).edit().putBoolean("appmon.enabled", true).commit()
        val screen = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.getIntent(app)).setup().get()

        enter(screen, "user@web.de", "wrong")
        val error = screen.findViewById<TextView>(R.id.login_error)
        waitFor("the error") { error.text.isNotEmpty() }

        assertEquals(app.getString(R.string.login_error_wrong_credentials), error.text.toString())
        assertTrue(AccountManager.get(app).accounts.isEmpty())
        waitFor("the monitoring event") { backend.callsTo("/appmon/").isNotEmpty() }
        val event = backend.callsTo("/appmon/").single().body
        assertTrue(event, event.contains("\"account_setup_failed\"") && event.contains("\"reason\":\"0\""))
    }

    @Test
    fun mobileServiceRequestsGoToTheAccountsServiceWithItsToken() = LocalBackend().use { backend ->
        backend.context["inAppProductsFacadeUri"] = backend.url("/")
        backend.context["inAppProductsFacadeAtHint"] = "iap"
        backend.scopes["iap"] = "iap_scope"
        backend.route("/products") { LocalBackend.Answer(200, "[]") }
        val account = backend.storeAccount(app)
        // the interceptor the application adds to the client of its in-app purchase and alert center calls
        val client = OkHttpClient.Builder().addInterceptor(AuthenticationModule.getAuthenticationComponent().provideMobileContextInterceptor()).build()

        val response = client.newCall(Request.Builder().url("https://iapfacadeservice/products").header("X-ACCOUNT-ID", account.uuid).build()).execute()

        assertEquals(200, response.code)
        assertEquals("Bearer token-iap_scope", backend.callsTo("/products").single().headers["Authorization"])
    }

    @Test
    fun theSystemAuthenticatorHandsOutTokensFromTheTokenEndpoint() = LocalBackend().use { backend ->
        val requests = mutableListOf<String>()
        tokens(backend, requests)
        val androidAccount = backend.storeAccount(app).getAndroidAccount(app)
        AccountManager.get(app).setUserData(androidAccount, "refresh_token", EncryptHelper.getInstance(app).encryptBase64Unsafe("rt-0"))
        shadowOf(app).grantPermissions("android.permission.ACCOUNT_MANAGER")
        // bound as the system binds the manifest's authenticator service
        val service = Robolectric.buildService(AuthenticationService::class.java).create().get()
        val authenticator = IAccountAuthenticator.Stub.asInterface(service.onBind(Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)))
        var result: Bundle? = null
        val response = object : IAccountAuthenticatorResponse.Stub() {
            override fun onResult(value: Bundle) { result = value }
            override fun onRequestContinued() = Unit
            override fun onError(errorCode: Int, errorMessage: String?) = throw AssertionError("$errorCode $errorMessage")
        }

        authenticator.getAuthToken(response, androidAccount, "mail_scope", Bundle().apply { putInt("callerUid", Process.myUid()) })

        assertEquals("at", result!!.getString(AccountManager.KEY_AUTHTOKEN))
        assertTrue(requests.last(), requests.last().contains("grant_type=refresh_token") && requests.last().contains("scope=mail_scope"))
    }

    @Test
    fun aRefusedSessionAsksForTheNewPasswordAndTheReloginRenewsTheTokens() = LocalBackend().use { backend ->
        val requests = mutableListOf<String>()
        tokens(backend, requests)
        backend.route("/mobilecontext") { LocalBackend.Answer(401) }
        val account = backend.storeAccount(app)

        thread { runCatching { ComponentProvider.getApplicationComponent().mailCommunicatorProvider.getMailCommunicator(account.uuid).requestPAC() } }.join()

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val screen = Robolectric.buildActivity(EnterPasswordActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        enter(screen, account.loginName!!, "new-secret")
        waitFor("the re-login") { screen.isFinishing }
        assertTrue(requests.single(), requests.single().contains("grant_type=password") && requests.single().contains("password=new-secret"))
    }

    @Test
    fun removingAnAccountRevokesItsRefreshToken() = LocalBackend().use { backend ->
        backend.route("/oauth2/token") { LocalBackend.Answer(200) }
        val account = backend.storeAccount(app)
        AccountManager.get(app).setUserData(account.getAndroidAccount(app), "refresh_token", EncryptHelper.getInstance(app).encryptBase64Unsafe("rt-1"))

        // as the host API removes an account
        runBlocking { AccountRemover(Dispatchers.IO).removeAccount(account.uuid) }

        val revocation = backend.callsTo("/oauth2/token").single()
        assertEquals("DELETE", revocation.method)
        assertEquals("rt-1", revocation.headers["Refresh_token"])
        assertTrue(AccountManager.get(app).accounts.isEmpty())
    }
}
