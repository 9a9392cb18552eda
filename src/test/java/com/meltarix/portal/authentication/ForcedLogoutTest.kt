/*
 * Builds a legacy-token NetworkCommunicator on an OkHttp client whose interceptor answers every
 * request itself with a chosen status and body. The communicator gets two callbacks: one counted
 * in contexts when a mobile context is delivered, and one that collects logout reasons in logouts.
 * The tests check which callback fires for a successful session and for refused ones.
 */
package com.meltarix.portal.authentication

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.UasAuthenticator
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A legacy-token session: the mobile context comes from the login service; a refused session
 * logs the account out with the server's reason.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ForcedLogoutTest {
    private val logouts = mutableListOf<Int>()
    private var contexts = 0

    private fun communicator(code: Int, body: String = "{}"): NetworkCommunicator {
        // The interceptor never calls chain.proceed, so the address given to UasAuthenticator is
        // never dialled.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("x")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        // The account answers only getLoginToken, which is the token the session is opened with.
        val account = recordingFake<AccountInterfaceJava> { name, _ -> if (name == "getLoginToken") "token" else null }
        val uas = UasAuthenticator(client, account, "http://127.0.0.1:1/uas", "user@example.org", "mail-app")
        return NetworkCommunicator.createLegacyTokenNetworkCommunicator(uas, { contexts++ }, { logouts += it })
    }

    @Test
    fun sessionGivesTheMobileContextOnce() {
        val communicator = communicator(200, """{"netIdAtHint":"netid"}""")
        // netIdAtHint is read from the JSON body.
        assertEquals("netid", communicator.requestPAC()!!.pacExposer.netIdAtHint)
        communicator.requestPAC()
        // The second requestPAC did not call the context callback again.
        assertEquals(1, contexts)
        assertTrue(logouts.isEmpty())
    }

    @Test
    fun refusedSessionsLogOutWithTheirReason() {
        // Status 401 yields reason 20 and 423 yields 21; each code gets a fresh communicator.
        for ((code, reason) in listOf(401 to 20, 423 to 21)) {
            try {
                communicator(code).requestPAC()
                // This runs only if requestPAC returns normally; an AssertionError is not a
                // LoginException, so it escapes the catch and fails the test.
                throw AssertionError("no LoginException for HTTP $code")
            } catch (e: LoginException) {
                assertEquals(reason, e.reason)
            }
        }
        // Each refusal also called the logout callback with its reason, in order, and no mobile
        // context was delivered.
        assertEquals(listOf(20, 21), logouts)
        assertEquals(0, contexts)
    }
}
