/*
 * Checks that the netID communicator reads its follow URL and client info address from the session
 * document. An OkHttp interceptor answers every request without any network access, records its
 * path and query, and returns either the session document or a partner document. Both the session
 * lookup and the client info call pass through the same client, so `requested` shows how many
 * requests each produces and in what order.
 */
package com.meltarix.portal.android.mail.netid.network

import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.UasAuthenticator
import com.meltarix.portal.authentication.recordingFake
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
 * The netID services are found through the account's server configuration (its mobile context).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetIdModuleNetworkCommunicatorTest {
    /**
     * Each entry is the encoded path, followed by "?" and the query only when one is present.
     */
    private val requested = mutableListOf<String>()
    /**
     * The interceptor never calls proceed, so every answer is built right here.
     */
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        val url = chain.request().url
        requested += url.encodedPath + (url.encodedQuery?.let { "?$it" } ?: "")
        // Only the session path gets the configuration; any other path gets the partner document.
        val body = if (url.encodedPath == "/uas/session") {
            """{"netIdAtHint":"netid","netIdFollowUri":"https://127.0.0.1/follow","netIdClientInfoUri":"http://127.0.0.1/clientinfo"}"""
        } else {
            """{"name":"Partner Shop","logo":"x"}"""
        }
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(body.toResponseBody("application/json".toMediaType())).build()
    }.build()

    private fun communicator(): NetIdModuleNetworkCommunicator {
        val account = recordingFake<AccountInterfaceJava> { name, _ -> if (name == "getLoginToken") "token" else null }
        // With this base URL the session lookup lands on /uas/session, which the interceptor
        // answers.
        val uas = UasAuthenticator(client, account, "http://127.0.0.1/uas", "user@example.org", "mail-app")
        val session = NetworkCommunicator.createLegacyTokenNetworkCommunicator(uas, { }, { })
        return NetIdModuleNetworkCommunicator(session, client, RuntimeEnvironment.getApplication())
    }

    @Test
    fun followUrlAndPartnerNameComeFromTheServerConfiguration() = runBlocking {
        val communicator = communicator()
        // The follow URL is taken exactly as the session document states it.
        assertEquals("https://127.0.0.1/follow", communicator.getBaseFollowUrl())
        assertEquals("Partner Shop", communicator.getClientInfo("shop-1").body()!!.name)
        // Exactly two requests are made: one session lookup for both calls, then the client info
        // path with a trailing slash and client_id as its query.
        assertEquals(listOf("/uas/session", "/clientinfo/?client_id=shop-1"), requested)
    }
}
