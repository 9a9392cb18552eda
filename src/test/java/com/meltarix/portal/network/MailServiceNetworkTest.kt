/*
 * Tests MailRetrofitRestInterface over real HTTP against an in-process HttpServer on a free local
 * port, with the client's traffic control interceptor and its network interceptor in the chain.
 * The server records each request's method, URI, Authorization and If-None-Match into requests and
 * answers from the queue answers, falling back to an empty JSON object with 200, so tests queue
 * answers in call order. Traffic state lives in shared preferences behind
 * TrafficControlPreferencesWrapper, which the tests read to see what the interceptor decided.
 */
package com.meltarix.portal.network

import android.content.Context
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.appmon.AppMon
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.featuretoggle.testFeatureProvider
import com.meltarix.portal.manager.TrafficControlConfigBlock
import com.meltarix.portal.manager.TrafficControlPreferencesWrapper
import com.meltarix.portal.manager.TrafficControlProvider
import com.meltarix.portal.network.interceptor.FixContentEncodingInterceptor
import com.meltarix.portal.network.interceptor.TrafficControlInterceptor
import com.meltarix.portal.network.interceptor.TrafficControlInterceptor.RequestType
import com.meltarix.portal.network.interfaces.MailRetrofitRestInterface
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.InetSocketAddress
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The mail service's Retrofit interface against a server on 127.0.0.1, with the interceptors the
 * mail client uses.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MailServiceNetworkTest {

    /**
     * Appended on the server's handler thread; the test reads it after execute() has returned.
     */
    private val requests = mutableListOf<String>()
    private val answers = ArrayDeque<Triple<Int, Map<String, String>, String>>()
    /**
     * Port 0 lets the system pick a free port, read back from server.address for the base URL.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            requests.add(
                "${exchange.requestMethod} ${exchange.requestURI} auth=${exchange.requestHeaders.getFirst("Authorization")} " +
                    "etag=${exchange.requestHeaders.getFirst("If-None-Match")}"
            )
            val (code, headers, body) = answers.removeFirstOrNull() ?: Triple(200, emptyMap(), "{}")
            headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
            val bytes = body.toByteArray()
            // A length of -1 sends no body, as for the 304 answer; any other body is sent with its
            // fixed length.
            exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    private val trafficPreferences = context.getSharedPreferences("traffic_test", Context.MODE_PRIVATE)
    /**
     * The wrapper and the config block share these preferences, so the warn timeout the test
     * writes is seen by the provider.
     */
    private val wrapper = TrafficControlPreferencesWrapper(trafficPreferences, TimeRetriever())
    private val featureManager = FeatureManager(emptyList(), testFeatureProvider(context, Preferences(context)))
    private val trafficControlProvider = TrafficControlProvider(
        wrapper,
        TimeRetriever(),
        TrafficControlConfigBlock(trafficPreferences),
        MailAppMonProxy(AppMon(context, OkHttpClient(), "http://127.0.0.1:9/"), featureManager)
    )

    /**
     * The base URL ends in /mail, so every recorded path starts with /mail/.
     */
    private val service = RetrofitServiceBuilder(context, "http://127.0.0.1:${server.address.port}/mail")
        .setOkHttpClient(
            OkHttpClient.Builder()
                .addInterceptor(TrafficControlInterceptor(trafficControlProvider, MailAppMonProxy(AppMon(context, OkHttpClient()), featureManager), featureManager))
                .addNetworkInterceptor(FixContentEncodingInterceptor)
                .build()
        )
        .build(MailRetrofitRestInterface::class.java)

    @After
    fun stop() = server.stop(0)

    @Test
    fun `a mail call sends token, condition and ETag and reads a body whose Content-Encoding names no coding`() {
        // UTF-8 names a charset rather than a content coding; the JSON must still parse with this
        // header present.
        answers.add(Triple(200, mapOf("Content-Encoding" to "UTF-8", "Content-Type" to "application/json"), "{\"isTrustedSender\":true}"))
        val header = service.getMetaInfo("Bearer t1", "Mail/42").execute()
        assertTrue(header.body()!!.isTrustedSender)

        // A 304 with no body is returned by execute() as a response with that code, not as an
        // error.
        answers.add(Triple(304, emptyMap(), ""))
        // The last argument is sent as If-None-Match and the condition as a query parameter; the
        // first call had none, so its etag shows null.
        val ids = service.getMessagesIds("Bearer t1", "", "Folder/INBOX/Mail", "new", "\"e1\"").execute()
        assertEquals(304, ids.code())
        assertEquals(
            listOf(
                "GET /mail/Mail/42 auth=Bearer t1 etag=null",
                "GET /mail/Folder/INBOX/Mail?condition=new auth=Bearer t1 etag=\"e1\""
            ),
            requests
        )
    }

    @Test
    fun `a warn slows header requests until they are dropped, a block holds bodies for Retry-After, others pass`() {
        // A warn timeout of 1000 ms is stored before any call.
        trafficPreferences.edit().putLong(TrafficControlConfigBlock.KEY_WARN_MODE_TIMEOUT, 1_000L).commit()

        // The hint header REDUCE-REQUESTS on a header response starts the warn mode; the next
        // assertion shows it sets a 5000 ms wait for header requests.
        answers.add(Triple(200, mapOf(TrafficControlInterceptor.TRAFFIC_HINT_HEADER to "REDUCE-REQUESTS"), ""))
        service.getMessagesIds("Bearer t", "", "Folder/INBOX/Mail", "all", null).execute()
        assertEquals(5_000L, wrapper.getWaitingTime(RequestType.MAIL_HEADERS))
        // The second header request fails with an IOException before reaching the server, which is
        // why only three requests are recorded at the end.
        try {
            service.getMessagesIds("Bearer t", "", "Folder/INBOX/Mail", "all", null).execute()
            fail("the second header request should be dropped")
        } catch (expected: IOException) {
        }

        // A 429 with Retry-After of 30 holds body requests for about that many seconds.
        answers.add(Triple(429, mapOf("Retry-After" to "30"), ""))
        service.getFullTextBody("Bearer t", "", "Mail/42/body").execute()
        val wait = wrapper.periodUntilTrafficControlTimeOut(RequestType.MAIL_BODY)
        // The window from 25 to 30 s allows for the time passed between the answer and this check.
        assertTrue("waits about 30 s, was $wait", wait in 25_000L..30_000L)

        // A request of another type still passes while header and body requests are held.
        assertEquals(200, service.getMetaInfo("Bearer t", "Mail/42").execute().code())
        // Three requests reached the server: the first header request, the body and the meta info;
        // the dropped one did not.
        assertEquals(3, requests.size)
    }
}
