/*
 * Keeps one process-wide tracking injection component in a companion object. init must run before
 * either getter: it builds an OkHttp client, passes it with the context, adapter, URLs and AGOF ID
 * into a Dagger component, and stores the result. Because the field is lateinit, calling a getter
 * before init throws UninitializedPropertyAccessException. Internal code can check
 * trackingInjectionComponentReady first. Calling init again replaces the stored component.
 */
package com.meltarix.portal.android.mail.tracking

import android.content.Context

import com.meltarix.portal.android.lib.tracking.PersistentCookieStore
import com.meltarix.portal.android.mail.tracking.di.DaggerTrackingInjectionComponent
import com.meltarix.portal.android.mail.tracking.di.TrackingComponent
import com.meltarix.portal.android.mail.tracking.di.TrackingInjectionComponent
import com.meltarix.portal.android.mail.tracking.di.TrackingInjectionModule

import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.TimeUnit

import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient

class TrackingModule {
    companion object {
        internal lateinit var trackingInjectionComponent: TrackingInjectionComponent
        internal val trackingInjectionComponentReady get() = ::trackingInjectionComponent.isInitialized

        @JvmStatic
        fun getTrackingComponent(): TrackingComponent = trackingInjectionComponent

        @JvmStatic
        @JvmName("getTrackingInjectionComponent")
        fun getTrackingInjectionComponent(): TrackingInjectionComponent = trackingInjectionComponent

        @JvmStatic
        fun init(
            context: Context,
            trackingModuleAdapter: TrackingModuleAdapter,
            brainBatchBaseUrl: String,
            eueTropUrl: String,
            agofId: String
        ) {
            val trackingOkHttpClient = createTrackingOkHttpClient(context)
            val trackerInjectionComponent = DaggerTrackingInjectionComponent.builder()
                .trackingInjectionModule(
                    TrackingInjectionModule(
                        context,
                        trackingModuleAdapter,
                        brainBatchBaseUrl,
                        eueTropUrl,
                        agofId,
                        trackingOkHttpClient
                    )
                )
                .build()
            // The field is assigned only after build() returns, so if building throws, any earlier
            // component stays in place.
            trackingInjectionComponent = trackerInjectionComponent
        }

        /**
         * Gives every request a 30000 ms connect, write and read timeout. Cookies are accepted
         * from every host through CookiePolicy.ACCEPT_ALL, kept in a PersistentCookieStore, and
         * bridged to OkHttp by JavaNetCookieJar.
         */
        private fun createTrackingOkHttpClient(context: Context): OkHttpClient {
            return OkHttpClient.Builder().apply {
                connectTimeout(30000, TimeUnit.MILLISECONDS)
                writeTimeout(30000, TimeUnit.MILLISECONDS)
                readTimeout(30000, TimeUnit.MILLISECONDS)
                // With redirects off, OkHttp hands 3xx responses straight back to the caller and
                // does not fetch the Location target.
                followRedirects(false)
                val cookieManager = CookieManager(PersistentCookieStore(context), CookiePolicy.ACCEPT_ALL)
                cookieJar(JavaNetCookieJar(cookieManager))
            }.build()
        }
    }
}
