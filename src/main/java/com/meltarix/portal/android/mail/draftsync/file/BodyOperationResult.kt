package com.meltarix.portal.android.mail.draftsync.file

import android.net.Uri

/**
 * The outcome of writing or deleting a body file: the file's uri, and the cause when it failed.
 */
data class BodyOperationResult(
    val success: Boolean,
    val uri: Uri,
    val exception: Exception?
)
