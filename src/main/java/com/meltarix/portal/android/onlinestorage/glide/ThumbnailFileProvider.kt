package com.meltarix.portal.android.onlinestorage.glide

import android.content.Context
import android.os.CancellationSignal
import com.bumptech.glide.Glide
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

/**
 * The preview of a cloud file as a file on disk, for apps that read it through the system file picker.
 * It is loaded through Glide's cache, so a preview already shown in the app is not downloaded again.
 * Blocks the calling thread; it must not run on the main thread.
 */
class ThumbnailFileProvider(context: Context) {

    private val appContext = context.applicationContext

    /**
     * @param size the preview's edge in pixels that the picker asks for
     * @throws FileNotFoundException when the file has no preview, the download failed or [signal] cancelled it
     */
    fun getThumbnailAsFile(resource: Resource, size: Int, signal: CancellationSignal?): File {
        val uri = resource.thumbnailUri?.takeIf { it.isNotEmpty() }
            ?: throw FileNotFoundException("No thumbnail for ${resource.resourceId}")
        val edge = size.coerceAtLeast(1)
        val future = Glide.with(appContext).asFile().load(uri).submit(edge, edge)
        signal?.setOnCancelListener { future.cancel(true) }
        return try {
            future.get()
        } catch (e: ExecutionException) {
            throw FileNotFoundException("Thumbnail of ${resource.resourceId} could not be loaded").apply { initCause(e) }
        } catch (e: CancellationException) {
            throw FileNotFoundException("Thumbnail of ${resource.resourceId} was cancelled").apply { initCause(e) }
        }
    }
}
