/*
 * Runs ReloginUseCaseImpl against an OAuth2LoginController whose OkHttp client never reaches the
 * network: an interceptor returns the given status and JSON for every request. Each relogin call
 * first initializes TrackingModule and then AuthenticationModule, before it builds the controller.
 * On success, the new refresh token ends up encrypted in the Android account's user data and is
 * reported to the adapter once.
 */
package com.meltarix.portal.authentication

import android.accounts.AccountManager
import com.meltarix.portal.android.lib.authenticator.EncryptHelper
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.android.mail.tracking.FakeTrackingModuleAdapter
import com.meltarix.portal.android.mail.tracking.TrackingModule
import com.meltarix.portal.authentication.login.OAuth2LoginController
import com.meltarix.portal.authentication.login.relogin.ReloginStatus
import com.meltarix.portal.authentication.login.relogin.ReloginUseCaseImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Re-login with a new password: the new refresh token replaces the stored one; refusals become
 * the statuses the re-login screens show.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReloginTest {
    private val context = RuntimeEnvironment.getApplication()
    private val androidAccount = android.accounts.Account("user@web.de", "de.web.mobile.android.mail")
    private val adapterCalls = mutableListOf<String>()
    /**
     * The account answers only these getters, looked up by method name, and any other call returns
     * null. getId must map to 1L, a Long, not 1.
     */
    private val account = recordingFake<AccountInterfaceJava> { name, _ ->
        mapOf("getEuebrand" to "webde", "getLoginName" to "user@web.de", "getUuid" to "a1", "getId" to 1L, "getAndroidAccount" to androidAccount)[name]
    }

    private fun relogin(code: Int, body: String): ReloginStatus {
        // Both modules are initialized on every relogin call, tracking first and with loopback
        // URLs.
        TrackingModule.init(context, FakeTrackingModuleAdapter(collector = recordingFake()), "http://127.0.0.1/b", "http://127.0.0.1/t", "agof")
        val adapter = recordingFake<AuthenticationModuleAdapter>(adapterCalls)
        AuthenticationModule.init(context, adapter, OkHttpClient(), OkHttpClient(), recordingFake(), { recordingFake() }, recordingFake())
        // Every request, whatever its URL, gets the same status and JSON body, so the token
        // endpoint's answer is fixed for each call.
        val tokenEndpoint = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("x")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        val controller = OAuth2LoginController(tokenEndpoint, { recordingFake() }, context)
        // Dispatchers.Unconfined runs the use case on the runBlocking thread, so the status is
        // final when relogin returns.
        return runBlocking { ReloginUseCaseImpl(controller, adapter, Dispatchers.Unconfined).relogin(account, "new-password") }
    }

    @Test
    fun newPasswordStoresTheNewRefreshToken() {
        // The account is added to AccountManager before the relogin because the new token is
        // stored as that account's user data.
        AccountManager.get(context).addAccountExplicitly(androidAccount, null, null)
        val status = relogin(200, """{"access_token":"at","token_type":"Bearer","refresh_token":"rt2","expires_in":3600}""")

        assertEquals(ReloginStatus.SUCCESSFUL, status)
        val stored = AccountManager.get(context).getUserData(androidAccount, "refresh_token")
        // The stored value is encrypted Base64; decrypting it with the same EncryptHelper gives
        // back the token from the response.
        assertEquals("rt2", EncryptHelper.getInstance(context).decryptBase64(stored))
        assertEquals(1, adapterCalls.count { it.startsWith("onNewRefreshToken:") })
    }

    @Test
    fun refusalsBecomeStatusesWithoutANewToken() {
        // A bare invalid_grant means wrong credentials. The same error with the description
        // Perm.ACCOUNT_LOCKED means a locked account, so the description decides the status.
        assertEquals(ReloginStatus.WRONG_CREDENTIALS, relogin(400, """{"error":"invalid_grant"}"""))
        assertEquals(
            ReloginStatus.ACCOUNT_LOCKED,
            relogin(400, """{"error":"invalid_grant","error_description":"Perm.ACCOUNT_LOCKED"}"""),
        )
        // adapterCalls is shared by both calls, so this shows neither refusal reported a new
        // token.
        assertEquals(0, adapterCalls.count { it.startsWith("onNewRefreshToken:") })
    }
}
