package com.meltarix.portal.android.cocos

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import com.meltarix.portal.android.cocos.configurationtypes.ConfigurationType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * Posts the bundle id, the configuration type, the draft flag and the context to the configured
 * endpoint and reads the answer as [type]. The configuration is read on each request, so a
 * changed account list or bucket takes effect at the next one.
 */
class DefaultCocosRequestExecutor<T>(
    private val cocosConfiguration: CocosConfiguration,
    private val type: JavaType,
    private val isDraft: Boolean,
    private val configurationType: ConfigurationType,
    private val okHttpClient: OkHttpClient,
) : CocosRequestExecutor<T> {

    @Throws(CocosException::class)
    override fun executeCocosRequest(): T {
        val body = try {
            objectMapper.writeValueAsString(
                mapOf(
                    "bundleId" to cocosConfiguration.cocosBundleId,
                    "configurationType" to configurationType.name,
                    "draft" to isDraft,
                    "context" to cocosConfiguration.cocosContext,
                )
            )
        } catch (exception: IllegalArgumentException) {
            // CocosContextBuilder.build() refuses an incomplete context
            throw CocosException("Incomplete Cocos context: ${exception.message}", exception)
        }
        val request = try {
            Request.Builder()
                .url(cocosConfiguration.cocosEndpointUrl)
                .header("Accept", JSON)
                .post(body.toRequestBody(JSON.toMediaType()))
                .build()
        } catch (exception: IllegalArgumentException) {
            throw CocosException("Invalid Cocos endpoint", exception)
        }
        try {
            okHttpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    throw CocosException("Cocos answered ${response.code}", statusCode = response.code)
                }
                val content = response.body?.string().orEmpty()
                return objectMapper.readValue(content, type)
            }
        } catch (exception: CocosException) {
            throw exception
        } catch (exception: IOException) {
            throw CocosException("Cocos request failed", exception)
        }
    }

    private companion object {
        const val JSON = "application/json"
        val objectMapper: ObjectMapper = ObjectMapper()
            .registerKotlinModule()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    }
}
