/*
 * Builds an ExoPlayer whose media is read through a cache data source layered over
 * OkHttpStreamDataSource, which turns the player's byte ranges into OkHttp requests. play first
 * releases any earlier player, so a wrapper holds at most one. stop and release both store
 * currentPosition in position, which play uses as its default start. OkHttpStreamDataSource goes
 * through open, reads until the end and close, and reports transfer events to its listeners in
 * that order.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.video

import android.content.Context
import android.net.Uri
import android.view.SurfaceView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.BaseDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.HttpDataSource
import java.io.IOException
import java.io.InputStream
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * One video player: streams an address through [okHttpClient] and the video cache, shows it on a surface and
 * reports its errors through [ExoPlaybackErrorHandler] to [errorHandlerCallback]. [release] it when the screen
 * goes; the position reached is kept so that a new player can go on from there.
 */
class ExoPlayerWrapper(
    private val context: Context,
    private val videoCacheProvider: VideoCacheProvider,
    private val okHttpClient: OkHttpClient,
    private val errorHandlerCallback: ExoPlaybackErrorHandler.ErrorHandlerCallback
) {

    /**
     * Null before the first play and after release.
     */
    private var player: ExoPlayer? = null

    var position: Long = 0L
        private set

    fun play(url: String, surfaceView: SurfaceView, startPosition: Long = position) {
        release()
        // Each data source the factory builds gets its own OkHttp source, so each keeps its own
        // response and stream.
        val dataSourceFactory = videoCacheProvider.createCacheDataSourceFactory(DataSource.Factory { OkHttpStreamDataSource(okHttpClient) })
        player = ExoPlayer.Builder(context)
            .setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory))
            .build()
            .apply {
                setVideoSurfaceView(surfaceView)
                addListener(ExoPlaybackErrorHandler(context.applicationContext, errorHandlerCallback))
                // startPosition is in milliseconds; the default resumes from the last stored
                // position.
                setMediaItem(MediaItem.fromUri(url), startPosition)
                prepare()
                playWhenReady = true
            }
    }

    fun stop() {
        player?.let {
            // The position is read before stopping, so position holds the point reached.
            position = it.currentPosition
            it.stop()
        }
    }

    /**
     * Without a player this only sets player to null and leaves position unchanged.
     */
    fun release() {
        player?.let {
            position = it.currentPosition
            it.release()
        }
        player = null
    }
}

/**
 * Reads an HTTP(S) address with OkHttp for the player, asking for the byte range the player wants.
 */
private class OkHttpStreamDataSource(private val client: OkHttpClient) : BaseDataSource(true) {

    private var response: Response? = null
    private var stream: InputStream? = null
    /**
     * LENGTH_UNSET stands for an unknown length, in which case read continues until the stream
     * ends.
     */
    private var bytesRemaining = C.LENGTH_UNSET.toLong()

    override fun open(dataSpec: DataSpec): Long {
        // transferInitializing comes before the request and transferStarted once the stream is
        // ready, the order BaseDataSource uses for its listeners.
        transferInitializing(dataSpec)
        val request = Request.Builder().url(dataSpec.uri.toString()).apply {
            dataSpec.httpRequestHeaders.forEach { (name, value) -> header(name, value) }
            // A Range header is sent only for part of the file. Position 1000 with length 500
            // gives "bytes=1000-1499"; position 1000 with an unset length gives "bytes=1000-".
            if (dataSpec.position != 0L || dataSpec.length != C.LENGTH_UNSET.toLong()) {
                val end = if (dataSpec.length == C.LENGTH_UNSET.toLong()) "" else (dataSpec.position + dataSpec.length - 1).toString()
                header("Range", "bytes=${dataSpec.position}-$end")
            }
        }.build()
        val response = try {
            client.newCall(request).execute()
        } catch (e: IOException) {
            throw HttpDataSource.HttpDataSourceException(
                e, dataSpec, PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED, HttpDataSource.HttpDataSourceException.TYPE_OPEN
            )
        }
        // An unsuccessful response is closed first to free the connection, then reported with its
        // code, headers and an empty body.
        if (!response.isSuccessful) {
            response.close()
            throw HttpDataSource.InvalidResponseCodeException(
                response.code, response.message, null, response.headers.toMultimap(), dataSpec, ByteArray(0)
            )
        }
        this.response = response
        // A server that ignores the range answers with the whole file: the part before the position is skipped.
        val skip = if (response.code == HTTP_OK) dataSpec.position else 0L
        val input = response.body!!.byteStream()
        var skipped = 0L
        // For example, a 200 answer to position 1000 means skipping 1000 bytes, while a 206 answer
        // already starts there and skips none. A skip of zero or less means the stream ended
        // before the position.
        while (skipped < skip) {
            val n = input.skip(skip - skipped)
            if (n <= 0) throw HttpDataSource.HttpDataSourceException(dataSpec, PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE, HttpDataSource.HttpDataSourceException.TYPE_OPEN)
            skipped += n
        }
        stream = input
        val contentLength = response.body!!.contentLength()
        // A requested length takes priority. Otherwise it is the body length minus the skipped
        // bytes, so 5000 bytes with 1000 skipped leaves 4000.
        bytesRemaining = when {
            dataSpec.length != C.LENGTH_UNSET.toLong() -> dataSpec.length
            contentLength >= 0 -> contentLength - skip
            else -> C.LENGTH_UNSET.toLong()
        }
        transferStarted(dataSpec)
        return bytesRemaining
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        if (length == 0) return 0
        if (bytesRemaining == 0L) return C.RESULT_END_OF_INPUT
        // Never reads past the remaining count; for example, 300 left with a length of 1024 reads
        // 300.
        val toRead = if (bytesRemaining == C.LENGTH_UNSET.toLong()) length else minOf(length.toLong(), bytesRemaining).toInt()
        val read = stream?.read(buffer, offset, toRead) ?: return C.RESULT_END_OF_INPUT
        if (read == -1) return C.RESULT_END_OF_INPUT
        // An unknown length stays unset and is never counted down.
        if (bytesRemaining != C.LENGTH_UNSET.toLong()) bytesRemaining -= read
        bytesTransferred(read)
        return read
    }

    /**
     * The address of the request actually sent, or null when nothing is open.
     */
    override fun getUri(): Uri? = response?.request?.url?.toString()?.let(Uri::parse)

    override fun close() {
        // transferEnded is reported only when a response was held.
        val open = response != null
        stream = null
        response?.close()
        response = null
        if (open) transferEnded()
    }

    private companion object {
        const val HTTP_OK = 200
    }
}
