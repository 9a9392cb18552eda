package com.meltarix.portal.android.lib.util

import java.io.Closeable
import java.io.IOException
import timber.log.Timber

object Io {
    /**
     * Closes [closeable] if it is not null; an IOException from close is logged, not thrown.
     */
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: IOException) {
            Timber.w(e, "close failed")
        }
    }
}
