/*
 * Turns each monitoring event into one JSON object and posts it to the monitoring endpoint through
 * OkHttp. send() returns immediately and the request runs in the background. toJson() writes the
 * event name, a type tag and the fields for that event kind, then adds the send time and details
 * of the app and the device.
 */
package com.meltarix.portal.android.lib.appmon

import android.content.Context
import android.os.Build
import com.meltarix.portal.android.lib.appmon.events.AppMonEvent
import com.meltarix.portal.android.lib.appmon.events.SingleDurationEvent
import de.web.mobile.android.mail.R
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import timber.log.Timber

/**
 * Sends app monitoring events, one JSON object per event, to the monitoring endpoint named by the
 * app's settings. Sending is asynchronous; a failed event is logged and dropped.
 */
class AppMon(
    private val context: Context,
    private val okHttpClient: OkHttpClient,
    private val endpointUrl: String = context.getString(R.string.appmon_url),
) {

    fun send(event: AppMonEvent) {
        val request = Request.Builder()
            .url(endpointUrl)
            .post(toJson(event).toString().toRequestBody(JSON))
            .build()
        // The call is enqueued, so OkHttp invokes these callbacks on its own threads. No retry is
        // made.
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Only failures at the network level arrive here, such as I/O errors or timeouts.
                // Error statuses from the server go to onResponse instead.
                Timber.w(e, "AppMon event %s not sent", event.eventName)
            }

            override fun onResponse(call: Call, response: Response) {
                // The response is closed without reading its status or body, which releases the
                // connection.
                response.close()
            }
        })
    }

    internal fun toJson(event: AppMonEvent): JSONObject = JSONObject().apply {
        put("name", event.eventName)
        // The when has no else branch because it covers the three subclasses of the sealed event
        // type. Adding a subclass needs a new branch here.
        put(
            "type",
            when (event) {
                is AppMonEvent.Monitoring -> "monitoring"
                is AppMonEvent.Error -> "error"
                is SingleDurationEvent -> "duration"
            }
        )
        // The "reason" key is written only for an Error event whose reason is set.
        if (event is AppMonEvent.Error && event.reason != null) put("reason", event.reason)
        if (event is SingleDurationEvent) put("duration", event.durationMillis)
        // An empty parameter map leaves out the "parameters" key. A SingleDurationEvent, whose map
        // is always empty, therefore never carries it.
        if (event.parameters.isNotEmpty()) put("parameters", JSONObject(event.parameters))
        // This is the time the event is sent, not the time it happened.
        put("timestamp", System.currentTimeMillis())
        put("app", context.packageName)
        put("os", "android")
        // The OS version is sent as the numeric Android API level, for example 34.
        put("osVersion", Build.VERSION.SDK_INT)
    }

    private companion object {
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
