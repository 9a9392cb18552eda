package com.meltarix.portal.android.cocos

import com.fasterxml.jackson.databind.JavaType
import com.meltarix.portal.android.cocos.configurationtypes.ConfigurationType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * Like [HttpCocosRequestExecutor], and names the kind of document it asks for
 * ("configurationType"); it can also run on the calling thread, for workers and commands. The
 * configuration is read on each request, so a changed account list or bucket takes effect at the
 * next one.
 */
class DefaultCocosRequestExecutor<T>(
    private val cocosConfiguration: CocosConfiguration,
    private val type: JavaType,
    private val isDraft: Boolean,
    private val configurationType: ConfigurationType,
    private val okHttpClient: OkHttpClient,
) : CocosRequestExecutor<T> {

    @Throws(CocosException::class)
    fun executeCocosRequest(): T {
        val request = try {
            val body = mapOf(
                "bundleId" to cocosConfiguration.cocosBundleId,
                "configurationType" to configurationType.name,
                "draft" to isDraft,
                "context" to cocosConfiguration.cocosContext,
            )
            Request.Builder()
                .url(cocosConfiguration.cocosEndpointUrl)
                .header("Accept", JSON)
                .post(HttpCocosRequestExecutor.MAPPER.writeValueAsString(body).toRequestBody(JSON.toMediaType()))
                .build()
        } catch (exception: Exception) {
            // an incomplete context (CocosContextBuilder.build) or a malformed endpoint
            throw CocosException("Could not build the configuration request", exception)
        }
        try {
            okHttpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    throw CocosException("Configuration request answered ${response.code}")
                }
                return HttpCocosRequestExecutor.MAPPER.readValue(response.body?.string().orEmpty(), type)
            }
        } catch (exception: IOException) {
            throw CocosException("Configuration request failed", exception)
        }
    }

    override fun executeCocosRequest(callback: CocosRequestCallback<T>) {
        okHttpClient.dispatcher.executorService.execute {
            val result = try {
                executeCocosRequest()
            } catch (exception: CocosException) {
                callback.onError(exception)
                return@execute
            }
            callback.onSuccess(result)
        }
    }

    private companion object {
        const val JSON = "application/json"
    }
}
