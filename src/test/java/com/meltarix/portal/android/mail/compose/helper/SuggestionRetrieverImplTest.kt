/*
 * Runs a JDK HttpServer on a free local port as the suggestion service and points
 * SuggestionRetrieverImpl's Retrofit client at it. Each request records its query string and gets
 * the status and body held in answer at that moment, so one test can switch answers between calls.
 * The test checks the filtering by cepType and that a 503 or a non-JSON body gives null.
 */
package com.meltarix.portal.android.mail.compose.helper

import com.meltarix.portal.android.mail.outboxsync.operation.network.SuggestionCommunicator
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * Recipient suggestions from a local suggestion service on 127.0.0.1: only addresses and groups are
 * offered, and a failed or unreadable answer gives none.
 */
class SuggestionRetrieverImplTest {

    /**
     * Status and body of the next answer; an empty body is sent with no content at all.
     */
    private var answer = 200 to ""
    private var query: String? = null

    /**
     * Port 0 lets the system pick a free port, which the retriever reads from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            query = exchange.requestURI.query
            val bytes = answer.second.toByteArray()
            // A length of -1 tells HttpServer there is no body; otherwise the exact byte count is
            // declared.
            exchange.sendResponseHeaders(answer.first, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
            exchange.close()
        }
        start()
    }

    private val retriever = SuggestionRetrieverImpl(
        SuggestionCommunicator(
            Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/")
                .addConverterFactory(JacksonConverterFactory.create()).build()
                .create(SuggestionCommunicator.SuggestionService::class.java)
        )
    )

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun onlyAddressesAndGroupsAreSuggestedAndFailuresGiveNone() {
        answer = 200 to """[{"cepType":"EMAIL","value":"jo@example.org"},{"cepType":"PHONE"},{"cepType":"GROUP"}]"""
        // Of three entries the PHONE one is dropped, leaving EMAIL and GROUP in their order.
        assertEquals(listOf("EMAIL", "GROUP"), retriever.retrieveSuggestions("jo")!!.map { it.cepType })
        // The typed text goes to the service as query parameter q.
        assertEquals("q=jo", query)

        answer = 503 to ""
        assertNull(retriever.retrieveSuggestions("jo"))

        answer = 200 to "not json"
        assertNull(retriever.retrieveSuggestions("jo"))
    }
}
