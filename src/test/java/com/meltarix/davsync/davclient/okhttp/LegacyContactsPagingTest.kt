package com.meltarix.davsync.davclient.okhttp

import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.davsync.davclient.DavHeaders
import com.meltarix.portal.coms.rest.data.Contacts
import com.meltarix.portal.k9ui.sync.contacts.communication.ComsServerCommunicator
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import okhttp3.OkHttpClient
import org.dmfs.httpessentials.HttpStatus
import org.dmfs.httpessentials.exceptions.UnexpectedStatusException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test

/**
 * The legacy contacts requests as the legacy sync adapter makes them, against a local server: paging parameters, the
 * sync token sent as If-None-Match, 304 when unchanged.
 */
class LegacyContactsPagingTest {
    private lateinit var server: HttpServer
    private val requests = mutableListOf<Pair<String, String?>>()

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/coms/contacts") { exchange ->
            requests += exchange.requestURI.rawQuery to exchange.requestHeaders.getFirst("If-None-Match")
            val status = when {
                exchange.requestHeaders.getFirst("Authorization") != "Bearer tok" -> 401
                exchange.requestHeaders.getFirst("If-None-Match") == "\"e1\"" -> 304
                else -> 200
            }
            if (status == 200) exchange.responseHeaders.add("ETag", "\"e1\"")
            val body = if (status == 200) """{"contact":[{"uri":"c/1","firstName":"Anna"}],"unknown":1}""".toByteArray() else ByteArray(0)
            exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    private fun communicator(token: String) = ComsServerCommunicator(
        token,
        DefaultExecutor(OkHttpClient(), URI.create("http://127.0.0.1:${server.address.port}/coms/")),
    )

    @Test
    fun firstPageCarriesEtagAndUnchangedListingAnswers304() {
        val page = communicator("tok").getAllContacts(500, 500, null)
        assertEquals(HttpStatus.OK, page.status())
        assertEquals("\"e1\"", page.headers().header(DavHeaders.ETAG).value())
        val contacts = ObjectMapper().disable(com.fasterxml.jackson.databind.DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
            .readValue(page.responseEntity().contentStream(), Contacts::class.java)
        assertEquals("c/1", contacts.contact.single().uri)

        val again = communicator("tok").getAllContacts(0, 500, "\"e1\"")
        assertEquals(HttpStatus.NOT_MODIFIED, again.status())
        // a missing ETag reads as null, so the stored sync token is kept
        assertNull(again.headers().header(DavHeaders.ETAG).value())
        assertEquals(listOf("offset=500&limit=500" to null, "offset=0&limit=500" to "\"e1\""), requests)
    }

    @Test(expected = UnexpectedStatusException::class)
    fun aRefusedTokenFails() {
        communicator("expired").getAllContacts(0, 500, null)
    }
}
