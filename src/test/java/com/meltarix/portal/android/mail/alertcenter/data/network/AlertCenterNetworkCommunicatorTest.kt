/*
 * Runs AlertCenterNetworkCommunicatorImpl against a JDK HttpServer on a free local port. The
 * server answers the session path with an alert center base URI pointing back at itself, and every
 * other path with a two-item alert list. It records the method, path and Accept header of each
 * request. The communicator sits on a legacy-token session from a UasAuthenticator whose account
 * fake only returns a login token. The test therefore follows the path from session lookup to the
 * alert items call.
 */
package com.meltarix.portal.android.mail.alertcenter.data.network

import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.android.mail.alertcenter.ui.util.composables.cards.AlertState
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.UasAuthenticator
import com.meltarix.portal.authentication.recordingFake
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The alert center list comes from the base URI of the account's server configuration.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AlertCenterNetworkCommunicatorTest {
    /**
     * Each entry reads "method path Accept", so the last one shows what the list request sent.
     */
    private val requested = mutableListOf<String>()
    /**
     * Port 0 lets the system pick a free port, which is read back through address.port to build
     * the URIs.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            requested += exchange.requestMethod + " " + exchange.requestURI.path + " " +
                exchange.requestHeaders.getFirst("Accept")
            // Every path except the session one gets the alert list, so only the final assertion
            // pins down the list path.
            val body = when (exchange.requestURI.path) {
                "/uas/session" -> """{"alertCenterBaseUri":"http://127.0.0.1:${address.port}/","alertCenterAtHint":"alerts"}"""
                else -> """{"content":[{"lastUpdated":0,"name":"pw","title":"Password","text":"Change it",""" +
                    """"target":"https://127.0.0.1/pw","priority":2,"state":"unread"},""" +
                    """{"lastUpdated":0,"name":"old","title":"Old","text":"Done","target":"x","priority":1,"state":"gone"}]}"""
            }.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The content length is the body's byte count, not its character count.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun alertItemsAreLoadedFromTheAccountsAlertCenter() = runBlocking {
        val client = OkHttpClient()
        // The recording fake answers getLoginToken with "token" and any other call with null.
        val account = recordingFake<AccountInterfaceJava> { name, _ -> if (name == "getLoginToken") "token" else null }
        val uas = UasAuthenticator(client, account, "http://127.0.0.1:${server.address.port}/uas", "user@example.org", "mail-app")
        val session = NetworkCommunicator.createLegacyTokenNetworkCommunicator(uas, { }, { })
        val communicator = AlertCenterNetworkCommunicatorImpl(session, client, RuntimeEnvironment.getApplication())

        val cards = communicator.getAlertItems().body()!!.content.map { it.toAlertItemCard() }

        // The server's order is kept, and "gone" maps to ARCHIVED.
        assertEquals(listOf("pw" to AlertState.UNREAD, "old" to AlertState.ARCHIVED), cards.map { it.name to it.state })
        // The list request asks for a versioned vendor media type in its Accept header.
        assertEquals("GET /alertitems application/vnd.ui.alertitem.list-v1+json", requested.last())
    }
}
