/*
 * Binds AttachmentListItemRepresentation rows to the attachment_list_item layout and reports taps
 * to the click listener, which does all the saving. The listener later calls updateItem with the
 * position it was given, switching that row's icon between normal, downloading, saved and failed.
 * Image rows also start a thumbnail download through the command factory. Each holder owns at most
 * one such subscription and cancels it on rebind and on recycling.
 */
package com.meltarix.portal.ui.attachment.bottomview

import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.ui.attachment.Attachment
import de.web.mobile.android.mail.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * The attachment rows of a mail: a thumbnail for images (else an icon by type), name and size,
 * and the buttons to save the file on the device or in the cloud. Exports are hidden for
 * encrypted mails; the cloud button only shows where cloud saving is offered.
 */
class AttachmentRecyclerViewAdapter(
    private val commandFactory: CommandFactory,
    private val attachmentItemClickListener: AttachmentItemClickListener,
    private val showSaveToCloud: Boolean,
    private val shouldBlockExports: Boolean,
) : RecyclerView.Adapter<AttachmentRecyclerViewAdapter.ViewHolder>() {

    private var items: MutableList<AttachmentListItemRepresentation> = mutableListOf()

    /**
     * The adapter keeps the given list itself, not a copy, so updateItem writes into the caller's
     * list. notifyDataSetChanged rebinds every row.
     */
    fun submitList(list: MutableList<AttachmentListItemRepresentation>) {
        items = list
        notifyDataSetChanged()
    }

    /** Changes one row's save-to-file icon; a position outside the list is ignored. */
    fun updateItem(position: Int, newIconState: SaveToFileIconState) {
        // This also catches NO_POSITION (-1), which bindingAdapterPosition gives when a row's
        // button is tapped after the row has left the adapter.
        if (position !in items.indices) return
        items[position] = items[position].copy(saveToFileIconState = newIconState)
        notifyItemChanged(position)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.attachment_list_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

    /**
     * Cancels a pending thumbnail so that a late result cannot land in this view after it has been
     * reused for another attachment.
     */
    override fun onViewRecycled(holder: ViewHolder) = holder.clearThumbnail()

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val icon: ImageView = view.findViewById(R.id.attachment_icon)
        private val name: TextView = view.findViewById(R.id.attachment_name)
        private val size: TextView = view.findViewById(R.id.attachment_size)
        private val saveToFile: ImageButton = view.findViewById(R.id.attachment_save_to_file)
        private val saveProgress: ProgressBar = view.findViewById(R.id.attachment_save_progress)
        private val saveToCloud: ImageButton = view.findViewById(R.id.attachment_save_to_cloud)
        private var thumbnail: Disposable? = null

        fun bind(item: AttachmentListItemRepresentation) {
            name.text = item.fileName
            size.text = Formatter.formatShortFileSize(itemView.context, item.fileSize)
            itemView.setOnClickListener {
                attachmentItemClickListener.onItemClicked(item.attachmentId, item.accountId, item.mailId, item.fileName, item.contentType)
            }
            bindIcon(item)
            // Blocked exports hide both the button and the progress bar. Otherwise a downloading
            // row shows the progress bar in the button's place.
            saveToFile.visibility = if (shouldBlockExports || item.saveToFileIconState == SaveToFileIconState.DOWNLOADING) View.GONE else View.VISIBLE
            saveProgress.visibility = if (!shouldBlockExports && item.saveToFileIconState == SaveToFileIconState.DOWNLOADING) View.VISIBLE else View.GONE
            // NORMAL and DOWNLOADING both get the plain save icon, and the button is hidden while
            // downloading anyway.
            saveToFile.setImageResource(
                when (item.saveToFileIconState) {
                    SaveToFileIconState.SUCCESS -> R.drawable.attachment_ic_saved
                    SaveToFileIconState.ERROR -> R.drawable.attachment_ic_save_failed
                    else -> R.drawable.attachment_ic_save
                }
            )
            // bindingAdapterPosition is read when the button is tapped, not when the row is bound,
            // so the position passed on stays current after rows move.
            saveToFile.setOnClickListener { attachmentItemClickListener.onSaveToFileClicked(item.attachmentId, bindingAdapterPosition) }
            saveToCloud.visibility = if (showSaveToCloud && !shouldBlockExports) View.VISIBLE else View.GONE
            saveToCloud.setOnClickListener {
                attachmentItemClickListener.onSaveToCloudClicked(
                    item.attachmentId, item.attachmentUri, item.fileName, item.temporaryUri, bindingAdapterPosition,
                )
            }
        }

        private fun bindIcon(item: AttachmentListItemRepresentation) {
            // Clearing first matters on rebind. It cancels the previous item's download and
            // replaces its picture with the type icon, which stays when no thumbnail arrives.
            clearThumbnail()
            icon.setImageResource(iconFor(item.contentType))
            if (!item.contentType.startsWith("image/") || item.attachmentUri == null) return
            // The remaining fields take the Attachment defaults: no local path, status 1 and the
            // regular type.
            val attachment = Attachment(item.attachmentId, item.mailId, item.fileName, item.contentType, item.fileSize, item.attachmentUri)
            val side = itemView.resources.getDimensionPixelSize(R.dimen.attachment_thumbnail_size)
            // Fetches a square thumbnail of attachment_thumbnail_size pixels on the io scheduler
            // and shows it on the main thread. An empty result or an error keeps the type icon,
            // and the error is only logged.
            thumbnail = commandFactory.createDownloadAttachmentThumbnailCommand(attachment, side, side)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ uri -> uri.ifPresent { icon.setImageURI(it) } }, { Timber.w(it, "no thumbnail for %d", item.attachmentId) })
        }

        fun clearThumbnail() {
            thumbnail?.dispose()
            thumbnail = null
        }
    }

    /**
     * Checked in order and case-sensitively. For example, image/png gets the image icon,
     * text/plain or application/pdf the document icon, and application/zip the generic one.
     */
    private fun iconFor(contentType: String) = when {
        contentType.startsWith("image/") -> R.drawable.file_type_icon_image
        contentType.startsWith("text/") || contentType.contains("pdf") || contentType.contains("document") -> R.drawable.file_type_icon_document
        else -> R.drawable.file_type_icon_generic
    }
}
