package com.meltarix.portal.ui.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.core.graphics.drawable.DrawableCompat
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

/**
 * Loads icons that the server delivers as one-page PDF files (vector art) and turns them into
 * drawables: the file is downloaded once into the cache, its first page rendered to a bitmap.
 */
class PdfImageUtil(context: Context) {

    private val appContext = context.applicationContext
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * [tintColor] tints the icon; Int.MIN_VALUE keeps its own colours. [onLoaded] runs on the main
     * thread, with null when there is no URL or the file cannot be loaded.
     */
    fun downloadPdfImage(url: String?, tintColor: Int, onLoaded: (Drawable?) -> Unit) {
        if (url.isNullOrBlank()) {
            onLoaded(null)
            return
        }
        scope.launch {
            val drawable = withContext(Dispatchers.IO) {
                try {
                    renderFirstPage(download(url))
                } catch (e: IOException) {
                    Timber.w(e, "PDF icon could not be loaded")
                    null
                } catch (e: IllegalArgumentException) {
                    Timber.w(e, "PDF icon URL not usable")
                    null
                }
            }
            if (drawable != null && tintColor != Int.MIN_VALUE) {
                DrawableCompat.setTint(drawable, tintColor)
            }
            onLoaded(drawable)
        }
    }

    private fun download(url: String): File {
        val file = File(appContext.cacheDir, "pdf_icon_" + url.hashCode().toUInt() + ".pdf")
        if (file.exists() && file.length() > 0) return file
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            val body = response.body
            if (!response.isSuccessful || body == null) throw IOException("HTTP ${response.code} for PDF icon")
            val partial = File(file.path + ".part")
            partial.outputStream().use { body.byteStream().copyTo(it) }
            if (!partial.renameTo(file)) throw IOException("PDF icon could not be cached")
        }
        return file
    }

    private fun renderFirstPage(file: File): Drawable {
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
            PdfRenderer(descriptor).use { renderer ->
                renderer.openPage(0).use { page ->
                    val density = appContext.resources.displayMetrics.density
                    // PDF sizes are in points (1/72 inch); they are drawn at the screen's density.
                    val width = (page.width * density * DP_PER_POINT).toInt().coerceAtLeast(1)
                    val height = (page.height * density * DP_PER_POINT).toInt().coerceAtLeast(1)
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    bitmap.eraseColor(Color.TRANSPARENT)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    return BitmapDrawable(appContext.resources, bitmap)
                }
            }
        }
    }

    private companion object {
        const val DP_PER_POINT = 160f / 72f
        val client by lazy { OkHttpClient() }
    }
}
