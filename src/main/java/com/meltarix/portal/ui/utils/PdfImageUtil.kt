package com.meltarix.portal.ui.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.pdf.PdfRenderer
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import java.io.File
import java.net.URL
import java.util.concurrent.Executors
import timber.log.Timber

/**
 * Loads icons that the server delivers as one-page PDF documents (vector art): the document is
 * downloaded, its first page drawn into a bitmap and handed over on the main thread.
 */
class PdfImageUtil(private val context: Context) {

    /**
     * Loads the icon at [url] and calls [onLoaded] on the main thread with it, tinted with
     * [tintColor] unless that is Int.MIN_VALUE; a null or failing [url] gives null.
     */
    fun downloadPdfImage(url: String?, tintColor: Int, onLoaded: (Drawable?) -> Unit) {
        if (url.isNullOrEmpty()) {
            onLoaded(null)
            return
        }
        executor.execute {
            val drawable = runCatching { render(url, tintColor) }
                .onFailure { Timber.w(it, "Could not load the icon %s", url) }
                .getOrNull()
            mainHandler.post { onLoaded(drawable) }
        }
    }

    private fun render(url: String, tintColor: Int): Drawable {
        val file = File.createTempFile("icon", ".pdf", context.cacheDir)
        try {
            URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                PdfRenderer(descriptor).use { renderer ->
                    renderer.openPage(0).use { page ->
                        val scale = context.resources.displayMetrics.density
                        val bitmap = Bitmap.createBitmap(
                            (page.width * scale).toInt().coerceAtLeast(1),
                            (page.height * scale).toInt().coerceAtLeast(1),
                            Bitmap.Config.ARGB_8888
                        )
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        return BitmapDrawable(context.resources, bitmap).apply {
                            if (tintColor != Int.MIN_VALUE) {
                                colorFilter = PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
                            }
                        }
                    }
                }
            }
        } finally {
            file.delete()
        }
    }

    private companion object {
        val executor = Executors.newSingleThreadExecutor()
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
