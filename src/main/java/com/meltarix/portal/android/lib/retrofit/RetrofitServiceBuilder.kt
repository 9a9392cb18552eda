package com.meltarix.portal.android.lib.retrofit

import android.content.Context
import com.meltarix.portal.android.lib.retrofit.converter.converter.JacksonConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Builds a Retrofit service for [baseUrl] (from the account's server configuration), with JSON
 * bodies through Jackson. The base URL gets the trailing slash Retrofit needs. The context is
 * taken for the callers' sake; nothing here reads it.
 */
@Suppress("UNUSED_PARAMETER")
class RetrofitServiceBuilder(context: Context, private val baseUrl: String) {
    private var okHttpClient: OkHttpClient? = null
    private var jacksonConverterFactory: JacksonConverterFactory? = null

    fun setOkHttpClient(okHttpClient: OkHttpClient) = apply { this.okHttpClient = okHttpClient }

    fun setJacksonConverterFactory(factory: JacksonConverterFactory) = apply { jacksonConverterFactory = factory }

    fun <T> build(service: Class<T>): T {
        val client = okHttpClient ?: OkHttpClient()
        return Retrofit.Builder()
            .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
            .client(client)
            .addConverterFactory(jacksonConverterFactory ?: JacksonConverterFactory.Builder().build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(service)
    }
}
