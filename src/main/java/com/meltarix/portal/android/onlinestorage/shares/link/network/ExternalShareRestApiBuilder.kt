/*
 * Builds a new Retrofit client for the share API on each call to build. It uses the shared OkHttp
 * client for transport and Jackson with SafeObjectMapper for JSON bodies.
 */
package com.meltarix.portal.android.onlinestorage.shares.link.network

import android.content.Context
import com.meltarix.portal.android.lib.json.SafeObjectMapper
import com.meltarix.portal.android.onlinestorage.module.R
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import javax.inject.Inject

/**
 * Builds the share link API on the app's HTTP client; its address is the
 * `cloud_external_share_base_url` setting.
 */
class ExternalShareRestApiBuilder @Inject constructor(private val context: Context, private val okHttpClient: OkHttpClient) {

    /**
     * Retrofit requires the base URL to end with a slash, otherwise baseUrl throws
     * IllegalArgumentException.
     */
    fun build(): ExternalShareRestApi = Retrofit.Builder()
        .baseUrl(context.getString(R.string.cloud_external_share_base_url))
        .client(okHttpClient)
        .addConverterFactory(JacksonConverterFactory.create(SafeObjectMapper()))
        .build()
        .create(ExternalShareRestApi::class.java)
}
