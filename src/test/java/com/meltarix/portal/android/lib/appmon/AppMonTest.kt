/*
 * Sends AppMon events through an OkHttpClient whose interceptor records each request and answers
 * 204 without touching the network. The test then reads the recorded requests back one by one.
 * sentJson takes the next request, checks it is a POST to the events endpoint and parses its body
 * as JSON, so each send needs exactly one sentJson call after it.
 */
package com.meltarix.portal.android.lib.appmon

import com.meltarix.portal.android.lib.appmon.events.AppMonEvent
import com.meltarix.portal.android.lib.appmon.events.ErrorEventName
import com.meltarix.portal.android.lib.appmon.events.SingleDurationEvent
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppMonTest {

    private val requests = LinkedBlockingQueue<Request>()
    /**
     * The interceptor never calls chain.proceed, so no connection is made and every call ends with
     * this built response.
     */
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        requests.add(chain.request())
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(204).message("")
            .body("".toResponseBody()).build()
    }.build()

    private fun sentJson(): JSONObject {
        // Waits up to five seconds, since send may deliver the request on another thread; the !!
        // fails the test if nothing arrived.
        val request = requests.poll(5, TimeUnit.SECONDS)!!
        assertEquals("POST", request.method)
        assertEquals("http://127.0.0.1:8480/appmon/events", request.url.toString())
        // The request body is written into an okio Buffer and read back as UTF-8 text for parsing.
        return JSONObject(Buffer().also { request.body!!.writeTo(it) }.readUtf8())
    }

    @Test
    fun eventsArePostedAsJsonToTheConfiguredEndpoint() {
        val appMon = AppMon(RuntimeEnvironment.getApplication(), client)

        appMon.send(AppMonEvent.Error(ErrorEventName("config_download_failed"), "timeout"))
        sentJson().let {
            assertEquals("config_download_failed", it.getString("name"))
            assertEquals("error", it.getString("type"))
            assertEquals("timeout", it.getString("reason"))
        }

        appMon.send(SingleDurationEvent("applicationOnCreate", 120))
        sentJson().let {
            assertEquals("duration", it.getString("type"))
            assertEquals(120, it.getLong("duration"))
            // A duration event carries no reason field, unlike the error event above.
            assertFalse(it.has("reason"))
        }
    }
}
