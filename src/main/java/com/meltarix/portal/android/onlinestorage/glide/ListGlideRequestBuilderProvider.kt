package com.meltarix.portal.android.onlinestorage.glide

import android.graphics.drawable.Drawable
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.meltarix.portal.android.lib.rest.HeaderProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.glide.CachingGlideUrl
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ThumbnailUtils
import com.meltarix.portal.android.onlinestorage.monitoring.categories.timeline.TimelineMonitoringRawData

/**
 * Builds the thumbnail requests of a list of cloud files: square, cropped, with rounded corners and a placeholder.
 * Weaker devices load them at a lower quality. Each finished load is counted in [monitoringRawData] when a list
 * is monitored.
 */
class ListGlideRequestBuilderProvider(
    fragment: Fragment,
    @DrawableRes private val placeholder: Int,
    @DimenRes sizeRes: Int,
    @DimenRes radiusRes: Int,
    private val isHighPerformingDevice: Boolean,
    private val monitoringRawData: TimelineMonitoringRawData? = null
) {

    private val requestManager = Glide.with(fragment)
    private val size = fragment.resources.getDimensionPixelSize(sizeRes)
    private val radius = fragment.resources.getDimensionPixelSize(radiusRes)
    private val headerProvider = HeaderProvider(fragment.requireContext())

    private val listener = object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            monitoringRawData?.let { it.numberOfThumbnailsFailed++ }
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            monitoringRawData?.let { it.numberOfThumbnailsLoaded++ }
            return false
        }
    }

    /**
     * The request for the thumbnail of [model]; the thumbnail is sized for the list's cells. A cloud [Resource]
     * is loaded from its preview address (none for a file without preview, which shows the placeholder).
     */
    fun getRequestBuilder(model: Any): RequestBuilder<Drawable> {
        val edge = if (isHighPerformingDevice) size else size / 2
        val source = if (model is Resource) {
            ThumbnailUtils.buildThumbnailUrl(model, edge)?.let { CachingGlideUrl(headerProvider, it, edge) }
        } else {
            model
        }
        return requestManager.load(source)
            .placeholder(placeholder)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .override(edge, edge)
            .transform(CenterCrop(), RoundedCorners(radius.coerceAtLeast(1)))
            .listener(listener)
    }
}
