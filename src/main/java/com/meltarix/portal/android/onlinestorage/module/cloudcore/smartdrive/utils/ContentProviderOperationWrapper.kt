package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils

import android.content.ContentProviderOperation
import android.content.ContentProviderResult

/**
 * One content provider operation with a description for logs and the number of rows it may touch.
 * An operation whose result counts rows outside [minAffectedRows]..[maxAffectedRows] is reported
 * as failed by [isResultValid].
 */
class ContentProviderOperationWrapper @JvmOverloads constructor(
    val description: String,
    val operation: ContentProviderOperation,
    val minAffectedRows: Int = 1,
    val maxAffectedRows: Int = 1
) {

    /**
     * An insert answers with the new row's uri, an update or delete with its row count.
     */
    fun isResultValid(result: ContentProviderResult): Boolean {
        val count = result.count ?: return result.uri != null
        return count in minAffectedRows..maxAffectedRows
    }

    override fun toString(): String = description
}
