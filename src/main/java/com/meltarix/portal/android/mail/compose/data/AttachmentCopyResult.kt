/*
 * Pairs a copy status with the URI it concerns and, when one was produced, the attachment's
 * compose representation.
 */
package com.meltarix.portal.android.mail.compose.data

import android.net.Uri

import androidx.compose.runtime.internal.StabilityInferred

import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation

@StabilityInferred(parameters = 0)
data class AttachmentCopyResult(
    val status: AttachmentCopyResultStatus,
    val uri: Uri,
    val composeAttachmentRepresentation: ComposeAttachmentRepresentation? = null
)
