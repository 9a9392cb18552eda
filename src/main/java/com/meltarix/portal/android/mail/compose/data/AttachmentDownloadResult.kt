/*
 * Reports whether a download succeeded, with an optional representation. As a plain class, it
 * compares by identity, not by fields.
 */
package com.meltarix.portal.android.mail.compose.data

import androidx.compose.runtime.internal.StabilityInferred

import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation

@StabilityInferred(parameters = 0)
class AttachmentDownloadResult(
    val success: Boolean,
    val composeAttachmentRepresentation: ComposeAttachmentRepresentation? = null
)
