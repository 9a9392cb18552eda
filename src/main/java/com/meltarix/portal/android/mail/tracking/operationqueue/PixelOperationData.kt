package com.meltarix.portal.android.mail.tracking.operationqueue

import com.meltarix.portal.android.mail.operationqueue.OperationData

/**
 * The stored input of one pixel operation: the complete URL of a brain batch.
 */
data class PixelOperationData(val url: String) : OperationData
