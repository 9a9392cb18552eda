/*
 * Helpers for image loading in the list. An Int extension turns dp into screen pixels and
 * truncates the result: 3 dp at density 2.625 is 7.875, so 7 px. A Glide listener hides a progress
 * bar whether loading succeeds or fails.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ProgressBar
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** This many density-independent pixels, in pixels of the screen. */
internal val Int.dpToPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Hides [progressBar] once the image of [request] loaded or failed, and runs [onFailed] or
 * [onLoaded] accordingly.
 */
internal fun addProgressHideListener(
    request: RequestBuilder<Drawable>,
    progressBar: ProgressBar,
    onFailed: () -> Unit,
    onLoaded: () -> Unit,
): RequestBuilder<Drawable> = request.listener(object : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        progressBar.visibility = View.GONE
        onFailed()
        // Returning false lets Glide go on and apply its own error handling to the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        progressBar.visibility = View.GONE
        onLoaded()
        // False again, so Glide still sets the loaded drawable into the target itself.
        return false
    }
})
