/*
 * Holds one attachment row's views and fills them from a ComposeAttachmentRepresentation.
 * Placeholder items show a progress bar and copying text, and get a marker UUID that
 * AttachmentsSwipeHandler refuses to swipe. Real items show their name, type-and-size text from
 * FileTypeInfoRes, and either a Glide-loaded thumbnail or the file-type icon. The swipe handler
 * reads associatedTemporaryUuid to report which attachment was deleted.
 */
package com.meltarix.portal.android.mail.compose.ui

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.meltarix.portal.android.mail.compose.R
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.mailutils.FileTypeInfoRes

class ComposeAttachmentViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val progressBar = view.findViewById<ProgressBar>(R.id.composeAttachmentsProgressBar)
    private val imageView = view.findViewById<ImageView>(R.id.composeAttachmentImageView)
    private val titleTextView = view.findViewById<TextView>(R.id.composeAttachmentTitleTextView)
    private val textTextView = view.findViewById<TextView>(R.id.composeAttachmentTextTextView)

    /**
     * Changed only by bind, so it always reflects the item last bound to this recycled holder.
     */
    var associatedTemporaryUuid: String? = null
        private set

    fun bind(representation: ComposeAttachmentRepresentation) {
        if (representation.isPlaceHolderAttachment) {
            progressBar.visibility = View.VISIBLE
            imageView.visibility = View.INVISIBLE
            associatedTemporaryUuid = "placeholder_attachment"

            titleTextView.setText(R.string.compose_attachment_copying_title)
            textTextView.setText(R.string.compose_attachment_copying_text)
        } else {
            progressBar.visibility = View.INVISIBLE
            imageView.visibility = View.VISIBLE

            associatedTemporaryUuid = representation.temporaryUuid
            titleTextView.text = representation.name

            // Null content type or name are passed as empty strings to FileTypeInfoRes.
            val contentType = representation.contentType ?: ""
            val fileName = representation.name ?: ""
            val fileTypeInfoRes = FileTypeInfoRes(context, contentType, fileName)

            textTextView.text = fileTypeInfoRes.getFileTypeAndSizeText(context, representation.size)

            // Uri.EMPTY marks a missing thumbnail; the comparison uses Uri equality.
            if (representation.thumbnailUri != Uri.EMPTY) {
                // The type icon is shown while loading and also if the thumbnail fails.
                setAttachmentIcon(representation.thumbnailUri, fileTypeInfoRes.iconRes)
            } else {
                // Clearing cancels any load still pending from this holder's previous item, so an
                // old thumbnail cannot replace the icon later.
                Glide.with(context.applicationContext).clear(imageView)
                imageView.setImageResource(fileTypeInfoRes.iconRes)
            }
        }
    }

    private fun setAttachmentIcon(thumbnailUri: Uri?, defaultIcon: Int) {
        Glide
            .with(context.applicationContext)
            .load(thumbnailUri)
            .placeholder(defaultIcon)
            .error(defaultIcon)
            .into(imageView)
    }

    /**
     * Read from itemView on each access rather than stored.
     */
    private val context: Context get() = itemView.context
}
