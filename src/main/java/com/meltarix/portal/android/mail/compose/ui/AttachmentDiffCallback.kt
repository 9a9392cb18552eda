package com.meltarix.portal.android.mail.compose.ui

import androidx.recyclerview.widget.DiffUtil
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation

/** Attachment rows are the same row while their uuid is; a changed field redraws the row. */
internal val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ComposeAttachmentRepresentation>() {
    override fun areItemsTheSame(oldItem: ComposeAttachmentRepresentation, newItem: ComposeAttachmentRepresentation) =
        oldItem.uuid == newItem.uuid

    override fun areContentsTheSame(oldItem: ComposeAttachmentRepresentation, newItem: ComposeAttachmentRepresentation) =
        oldItem == newItem
}
