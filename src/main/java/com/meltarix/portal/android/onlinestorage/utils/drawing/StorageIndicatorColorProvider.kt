/*
 * Picks one of three colour resources from a usage percentage and resolves it with the given
 * context.
 */
package com.meltarix.portal.android.onlinestorage.utils.drawing

import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * The colour of a storage usage bar: normal below 80 %, a warning up to 95 %, critical above.
 */
object StorageIndicatorColorProvider {

    private const val WARNING_PERCENT = 80
    private const val CRITICAL_PERCENT = 95

    @JvmStatic
    @ColorInt
    fun provideStorageUsageColor(context: Context, usedPercent: Int): Int {
        // Checks go from the top threshold down: 95 and more is critical, 80 to 94 a warning,
        // anything lower, negatives included, normal.
        val color = when {
            usedPercent >= CRITICAL_PERCENT -> R.color.cloud_storage_usage_critical
            usedPercent >= WARNING_PERCENT -> R.color.cloud_storage_usage_warning
            else -> R.color.cloud_storage_usage_normal
        }
        return ContextCompat.getColor(context, color)
    }
}
