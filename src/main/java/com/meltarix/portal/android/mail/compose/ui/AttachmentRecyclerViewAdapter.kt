/*
 * Turns a list of compose attachments into rows, inflating one row layout per holder and passing
 * each item to ComposeAttachmentViewHolder.bind. It works with AttachmentsSwipeHandler, which
 * stores a row's pre-shrink height in the view tag, so binding first undoes that shrink before the
 * holder shows new data.
 */
package com.meltarix.portal.android.mail.compose.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.ListAdapter
import com.meltarix.portal.android.mail.compose.R
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation

class AttachmentRecyclerViewAdapter :
    ListAdapter<ComposeAttachmentRepresentation, ComposeAttachmentViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComposeAttachmentViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.compose_attachment_row, parent, false)
        return ComposeAttachmentViewHolder(itemView)
    }

    /**
     * The tag is used only when it is a positive Int; a null tag, another type, or 0 leaves the
     * layout params untouched.
     */
    override fun onBindViewHolder(holder: ComposeAttachmentViewHolder, position: Int) {
        // Restore the height saved before a swipe-to-delete shrink animation
        (holder.itemView.tag as? Int)
            ?.takeIf { it > 0 }
            ?.also { savedHeight ->
                holder.itemView.updateLayoutParams {
                    height = savedHeight
                }
                // Resetting the tag to 0 makes the takeIf skip on later binds, so a saved height
                // of 120 is applied exactly once.
                holder.itemView.tag = 0
            }

        val attachmentRepresentation = getItem(position)
        holder.bind(attachmentRepresentation)
    }
}
