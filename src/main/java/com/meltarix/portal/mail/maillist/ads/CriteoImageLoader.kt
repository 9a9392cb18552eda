/*
 * Loads Criteo native ad images through Coil in two passes. The first request uses a custom target
 * that measures the decoded bitmap, reports its width/height ratio and URL to the listener, then
 * passes the size to a closure built for that call. That closure may switch the enclosing
 * MotionLayout to a layout state matching the image shape. It then enqueues a second request that
 * draws the same URL into the view at the measured size with rounded corners.
 */
package com.meltarix.portal.mail.maillist.ads

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewParent
import android.widget.ImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import coil.transform.RoundedCornersTransformation
import com.criteo.publisher.advancednative.ImageLoader
import com.meltarix.portal.mail.maillist.R
import java.net.URL

/**
 * Implementation of [ImageLoader] using Coil
 *
 * Reports the aspect ratio of each loaded ad image to [onAspectRatioReadyListener]
 */
internal class CriteoImageLoader(
    private val onAspectRatioReadyListener: (Float, String) -> Unit,
) : ImageLoader {

    override fun preload(imageUrl: URL) {
        // Do nothing
    }

    override fun loadImageInto(
        imageUrl: URL,
        imageView: ImageView,
        placeholder: Drawable?,
    ) {
        val context = imageView.context
        // Built before the request so the target's success callback can call it with the measured
        // bitmap size.
        val imageSizeListener = createSizeAvailableListener(imageView, imageUrl, placeholder)

        val target = object : Target {
            override fun onStart(placeholder: Drawable?) {
                // Nothing to do so far
            }

            override fun onSuccess(result: Drawable) {
                val bitmap = (result as BitmapDrawable).bitmap
                val width = bitmap.width
                val height = bitmap.height

                // The ratio is width over height: a 1200x600 image reports 2.0.
                onAspectRatioReadyListener(width.toFloat() / height, imageUrl.toString())
                imageSizeListener(width, height)
            }

            override fun onError(error: Drawable?) {
                // Nothing to do so far
            }
        }

        @Suppress("UnsafeOptInUsageError")
        val imageRequest =
            ImageRequest.Builder(context).data(imageUrl.toString()).placeholder(placeholder)
                .target(target).build()
        // This request only has the custom target, whose callbacks never set a drawable, so the
        // view is filled only by the second request enqueued in the size listener.
        Coil.imageLoader(context).enqueue(imageRequest)
    }

    private fun createSizeAvailableListener(
        imageView: ImageView,
        imageUrl: URL,
        placeholder: Drawable?,
    ) = { imageWidth: Int, imageHeight: Int ->
        val parent = imageView.parent
        val id = parent.takeIf { it is View }?.let { parent as View }?.id
        if (id != null && id == R.id.media_image) {
            // Store the image aspect ratio on the view
            imageView.tag = (imageWidth.toFloat() / imageHeight).toString()

            // Find the enclosing MotionLayout, if any
            var ancestor: ViewParent? = imageView.parent
            // Climbs the parent chain until a MotionLayout or the top of the hierarchy; when none
            // is found, ancestor ends as null and the apply block below is skipped.
            while (ancestor !is MotionLayout && ancestor != null) {
                ancestor = ancestor.parent
            }

            (ancestor as? MotionLayout)?.apply {
                var nextId = R.id.no_image

                // A layout already in no_image stays there, and portrait images also go to
                // no_image (400x600); otherwise 800x600 picks rectangle_image and 600x600 picks
                // square_image.
                if (currentState != R.id.no_image && imageWidth >= imageHeight) {
                    nextId = if (imageWidth > imageHeight) {
                        R.id.rectangle_image
                    } else {
                        R.id.square_image
                    }
                }

                jumpToState(nextId)
            }
        }

        // Reload the image at its actual size with rounded corners
        val newUrl = imageUrl.toString()
        val newImageView = imageView
        val newPlaceholder = placeholder

        @Suppress("UnsafeOptInUsageError")
        val imageRequest = ImageRequest.Builder(newImageView.context).data(newUrl)
            .target(newImageView)
            .size(imageWidth, imageHeight)
            .transformations(
                RoundedCornersTransformation(
                    newImageView.resources.getDimensionPixelSize(R.dimen.mail_list_smadi_image_corner_radius).toFloat(),
                ),
            ).placeholder(newPlaceholder).build()
        Coil.imageLoader(newImageView.context).enqueue(imageRequest)
    }
}
