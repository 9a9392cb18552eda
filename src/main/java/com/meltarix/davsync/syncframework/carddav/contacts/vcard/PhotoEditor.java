package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;

import timber.log.Timber;

/**
 * A wrapper around a {@link Bitmap} which facilitates photo modifications, most notably cutting to a certain aspect
 * ratio and size. To make handling easier, we always cut from the center of the photo.
 */
public final class PhotoEditor
{
    /**
     * All clipping fields are in pixel coordinates of the original bitmap. Each chained call
     * narrows or scales the current region. Call clipToSquare before fit, because fit computes its
     * scale from the clipped size.
     */
    private final Bitmap bitmap;
    private final byte[] photoData;

    // storage for the size of the original image
    private final int width;
    private final int height;

    // the left end of the region of the original image we're going to keep
    private int clippingLeft = 0;
    // the top end of the region of the original image we're going to keep
    private int clippingTop = 0;
    // the width of the region of the original image we're going to keep
    private int clippingWidth;
    // the height of the region of the original image we're going to keep
    private int clippingHeight;

    // the scaling factor of the region of the original image we're going to keep
    private float scale = 1f;

    /**
     * 55 * 1024 = 56320 bytes. This is the size the JPEG loop tries to get below.
     */
    private static final int EFFECTIVE_ANDROID_MAX_IMAGE_SIZE = 55 * 1024;


    public PhotoEditor(byte[] photoData)
    {
        // The copy is what gets returned unchanged, so later changes to the caller's array don't
        // affect it.
        this.photoData = photoData.clone();
        this.bitmap = BitmapFactory.decodeByteArray(photoData, 0, photoData.length);

        if (bitmap == null)
        {
            throw new IllegalArgumentException("Could not decode image data.");
        }

        width = bitmap.getWidth();
        clippingWidth = width;

        height = bitmap.getHeight();
        clippingHeight = height;
    }


    /**
     * This method takes a photo that may not be centered and takes a square crop from its center.
     *
     * @return this
     */
    public PhotoEditor clipToSquare()
    {
        if (clippingWidth != clippingHeight)
        {
            final int minDim = Math.min(clippingWidth, clippingHeight);

            // Example: a 400x300 region gives minDim 300 and a horizontal margin (100 >> 1) = 50,
            // keeping x 50..350 at full height. With an odd difference, the extra pixel is dropped
            // on the right or bottom.
            int horizontalMargin = (clippingWidth - minDim) >> 1;
            int verticalMargin = (clippingHeight - minDim) >> 1;

            clippingLeft += horizontalMargin;
            clippingTop += verticalMargin;
            clippingWidth = minDim;
            clippingHeight = minDim;
        }

        return this;
    }


    /**
     * Ensures that the cropped photo is no larger than maxWidth x maxHeight.
     *
     * @param maxWidth
     *         The maximum width.
     * @param maxHeight
     *         The maximum height.
     *
     * @return this
     */
    public PhotoEditor fit(int maxWidth, int maxHeight)
    {
        // Only ever shrinks and never enlarges. Example: a 300x300 region with fit(96, 96) gives
        // scale 0.32 and a 96x96 result. A second call replaces the scale rather than compounding
        // it.
        if (clippingWidth > maxWidth || clippingHeight > maxHeight)
        {
            float widthFactor = (float) maxWidth / (float) clippingWidth;
            float heightFactor = (float) maxHeight / (float) clippingHeight;
            this.scale = Math.min(widthFactor, heightFactor);
        }
        return this;
    }


    /**
     * Retrieves the cropped photo data from this instance.
     *
     * @param quality
     *         a value between zero and 100 (see {@link Bitmap#compress(Bitmap.CompressFormat, int, java.io.OutputStream)}).
     *
     * @return The new photo data.
     */
    public byte[] getCroppedPhotoData(int quality)
    {
        Bitmap resultBitmap;

        // Three cases: scale and crop, crop only, or nothing to do.
        if (this.scale < 1f)
        {
            Matrix scaleMatrix = new Matrix();
            scaleMatrix.setScale(scale, scale);

            resultBitmap = Bitmap.createBitmap(bitmap, clippingLeft, clippingTop, clippingWidth, clippingHeight,
                    scaleMatrix, true);

            Timber.i("cropped & scaled photo from %dx%d down to %dx%d", width, height,
                    resultBitmap.getWidth(), resultBitmap.getHeight());
        }
        else if (clippingWidth < width || clippingHeight < height)
        {
            resultBitmap = Bitmap.createBitmap(bitmap, clippingLeft, clippingTop, clippingWidth, clippingHeight);
            Timber.i("cropped photo from %dx%d to %dx%d", width, height, resultBitmap.getWidth(), resultBitmap.getHeight());
        }
        else
        {
            // The untouched original is returned uncompressed, even if it exceeds
            // EFFECTIVE_ANDROID_MAX_IMAGE_SIZE.
            return photoData.clone();
        }

        // Starts 2 above the requested quality because the loop decrements before each attempt. It
        // steps down by 2 until the output fits or q reaches 10 or below. Example: quality 90
        // tries 90, 88, ..., 10. An odd quality ends at 9. The result may still exceed the limit.
        int q = quality + 2;
        byte[] result;
        do
        {
            final ByteArrayOutputStream baos = new ByteArrayOutputStream();

            q -= 2;
            resultBitmap.compress(Bitmap.CompressFormat.JPEG, q, baos);

            result = baos.toByteArray();
        }
        while (result.length > EFFECTIVE_ANDROID_MAX_IMAGE_SIZE && q > 10);

        Timber.v("photo size before editing: %d - after editing: %d (quality: %d)", photoData.length, result.length, quality);

        return photoData.length < result.length
                ? photoData // if the original photo was smaller than the cropped one, just return the original
                : result;
    }
}
