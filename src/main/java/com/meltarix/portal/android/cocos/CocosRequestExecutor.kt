/*
 * Declares the executor contract and an OkHttp implementation of it. The JSON body is built and
 * serialised on the calling thread, then the call is enqueued. The result reaches the
 * CocosRequestCallback on OkHttp's callback thread. A failure at any stage (building the request,
 * the network, a non-2xx status or parsing) becomes a CocosException passed to onError. The shared
 * MAPPER ignores unknown fields and is reused by DefaultCocosRequestExecutor.
 */
package com.meltarix.portal.android.cocos

import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Fetches one configuration document of type [T] from the config service and hands it to a callback.
 */
interface CocosRequestExecutor<T> {
    fun executeCocosRequest(callback: CocosRequestCallback<T>)
}

/**
 * Asks the service at the configuration's lookup URL for its bundle: a POST of the bundle id, whether drafts
 * are wanted, and the app's context; the answer's body is the document.
 */
open class HttpCocosRequestExecutor<T>(
    private val configuration: CocosConfiguration,
    private val documentType: JavaType,
    private val isDraft: Boolean,
    private val okHttpClient: OkHttpClient,
) : CocosRequestExecutor<T> {

    override fun executeCocosRequest(callback: CocosRequestCallback<T>) {
        // A serialisation error or an invalid URL, which Request.Builder.url rejects, is reported
        // to onError on the calling thread instead of being thrown.
        val request = try {
            val body = mapOf(
                "bundleId" to configuration.cocosBundleId,
                "draft" to isDraft,
                "context" to configuration.cocosContext,
            )
            Request.Builder()
                .url(configuration.cocosEndpointUrl)
                .post(MAPPER.writeValueAsString(body).toRequestBody(JSON))
                .build()
        } catch (e: Exception) {
            callback.onError(CocosException("Could not build the configuration request", e))
            return
        }
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback.onError(CocosException("Configuration request failed", e))
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response on every path, including the early returns.
                response.use {
                    // isSuccessful covers codes 200 to 299. A 404, for example, becomes
                    // "Configuration request answered 404".
                    if (!it.isSuccessful) {
                        callback.onError(CocosException("Configuration request answered ${it.code}"))
                        return
                    }
                    val document: T = try {
                        // A null body throws NullPointerException here, which the catch reports as
                        // an unreadable document.
                        MAPPER.readValue(it.body!!.string(), documentType)
                    } catch (e: Exception) {
                        callback.onError(CocosException("Unreadable configuration document", e))
                        return
                    }
                    // onSuccess runs outside the try, so an exception thrown by the callback is
                    // not reported as an unreadable document.
                    callback.onSuccess(document)
                }
            }
        })
    }

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()
        /**
         * Unknown properties in an answer are skipped instead of failing the parse. The Kotlin
         * module lets data classes be built through their constructors.
         */
        val MAPPER: ObjectMapper = ObjectMapper().registerKotlinModule().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    }
}
