/*
 * Routes each GlideUrl load through a single shared OkHttpClient. registerComponents swaps Glide's
 * own URL loader for UrlLoader, which builds one Fetcher per load. The Fetcher copies the URL and
 * its headers into an OkHttp request, enqueues it, and answers Glide from OkHttp's callback. The
 * client lives in the companion, so clear() can cancel the calls of every fetcher at once.
 */
package com.meltarix.portal.android.onlinestorage.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Priority
import com.bumptech.glide.Registry
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.module.GlideModule
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.io.InputStream

/**
 * Makes Glide load the cloud's thumbnails and photos through one OkHttp client (declared in the manifest, as the
 * build runs no annotation processing). [clear] cancels what is still loading, when a list screen goes away.
 */
@Suppress("DEPRECATION")
class OkHttpGlideModule : GlideModule {

    override fun applyOptions(context: Context, builder: GlideBuilder) = Unit

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // replace drops the loaders Glide had registered for GlideUrl to InputStream, so no load
        // of that pair bypasses this client.
        registry.replace(GlideUrl::class.java, InputStream::class.java, object : ModelLoaderFactory<GlideUrl, InputStream> {
            override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> = UrlLoader()
            override fun teardown() = Unit
        })
    }

    private class UrlLoader : ModelLoader<GlideUrl, InputStream> {
        /**
         * The GlideUrl itself serves as the cache key of the load.
         */
        override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options) =
            ModelLoader.LoadData(model, Fetcher(model))

        override fun handles(model: GlideUrl) = true
    }

    private class Fetcher(private val url: GlideUrl) : DataFetcher<InputStream>, Callback {
        private var call: Call? = null
        private var response: Response? = null
        private lateinit var callback: DataFetcher.DataCallback<in InputStream>

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            // Stored before enqueueing, since the response may arrive on another thread as soon as
            // the call starts.
            this.callback = callback
            val request = Request.Builder().url(url.toStringUrl())
            url.headers.forEach { (name, value) -> request.addHeader(name, value) }
            call = client.newCall(request.build()).also { it.enqueue(this) }
        }

        /**
         * Also reached for calls stopped by cancel() or clear(), so Glide sees those loads as
         * failed.
         */
        override fun onFailure(call: Call, e: IOException) = callback.onLoadFailed(e)

        override fun onResponse(call: Call, response: Response) {
            // Kept so cleanup can close it after Glide has read the stream. A failed status such
            // as 404 becomes an HttpException carrying that code.
            this.response = response
            val body = response.body
            if (response.isSuccessful && body != null) {
                callback.onDataReady(body.byteStream())
            } else {
                callback.onLoadFailed(HttpException(response.message, response.code))
            }
        }

        override fun cleanup() {
            response?.close()
        }

        override fun cancel() {
            call?.cancel()
        }

        override fun getDataClass() = InputStream::class.java

        override fun getDataSource() = DataSource.REMOTE
    }

    companion object {
        /**
         * Created at the first load or clear() call and shared by all fetchers; its dispatcher
         * queues and runs their calls.
         */
        private val client: OkHttpClient by lazy { OkHttpClient() }

        /** Cancels every image request still running. */
        @JvmStatic
        fun clear() {
            client.dispatcher.cancelAll()
        }
    }
}
