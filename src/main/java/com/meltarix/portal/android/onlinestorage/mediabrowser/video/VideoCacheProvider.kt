package com.meltarix.portal.android.onlinestorage.mediabrowser.video

import android.content.Context
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The cache of streamed videos: what was played once is played again from the device. The cache's folder may be
 * opened only once per process, so one instance is shared through the component; the oldest parts are dropped
 * beyond [MAX_CACHE_BYTES].
 */
@Singleton
class VideoCacheProvider @Inject constructor(private val context: Context) {

    private val cache: SimpleCache by lazy {
        SimpleCache(
            File(context.cacheDir, CACHE_DIR),
            LeastRecentlyUsedCacheEvictor(MAX_CACHE_BYTES),
            StandaloneDatabaseProvider(context)
        )
    }

    /** Reads through the cache and fetches what is missing with [upstreamFactory], keeping it. */
    fun createCacheDataSourceFactory(upstreamFactory: DataSource.Factory): DataSource.Factory =
        CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(upstreamFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

    /** Drops every cached video, when the module's data is removed. */
    fun clear() {
        cache.keys.toList().forEach { cache.removeResource(it) }
    }

    private companion object {
        const val CACHE_DIR = "video_cache"
        const val MAX_CACHE_BYTES = 200L * 1024 * 1024
    }
}
