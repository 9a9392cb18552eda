package com.meltarix.portal.ui.attachment.bottomview

import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.commands.mail.CommandFactory
import de.web.mobile.android.mail.R

/**
 * The attachment list under a mail: name and size of each attachment, a save-to-file button (not
 * for encrypted mails, whose content may not leave the app) showing the save's progress, and a
 * save-to-cloud button when [showSaveToCloud].
 */
class AttachmentRecyclerViewAdapter(
    @Suppress("unused") commandFactory: CommandFactory,
    private val attachmentItemClickListener: AttachmentItemClickListener,
    private val showSaveToCloud: Boolean,
    private val shouldBlockExports: Boolean
) : ListAdapter<AttachmentListItemRepresentation, AttachmentRecyclerViewAdapter.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.attachment_list_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    /** Shows the new save state of the row at [position]; a position outside the list is ignored. */
    fun updateItem(position: Int, newIconState: SaveToFileIconState) {
        if (position !in 0 until itemCount) {
            return
        }
        val items = currentList.toMutableList()
        items[position] = items[position].copy(saveToFileIconState = newIconState)
        submitList(items)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val name: TextView = view.findViewById(R.id.attachment_item_name)
        private val size: TextView = view.findViewById(R.id.attachment_item_size)
        private val saveToFile: ImageView = view.findViewById(R.id.attachment_item_save_to_file)
        private val saveToCloud: ImageView = view.findViewById(R.id.attachment_item_save_to_cloud)
        private val progress: ProgressBar = view.findViewById(R.id.attachment_item_progress)

        fun bind(item: AttachmentListItemRepresentation) {
            name.text = item.fileName
            size.text = Formatter.formatShortFileSize(itemView.context, item.fileSize)
            itemView.setOnClickListener {
                attachmentItemClickListener.onItemClicked(item.attachmentId, item.accountId, item.mailId, item.fileName, item.contentType)
            }
            val saving = item.saveToFileIconState == SaveToFileIconState.DOWNLOADING
            progress.visibility = if (saving && !shouldBlockExports) View.VISIBLE else View.GONE
            saveToFile.visibility = if (saving || shouldBlockExports) View.GONE else View.VISIBLE
            saveToFile.setImageResource(
                when (item.saveToFileIconState) {
                    SaveToFileIconState.SUCCESS -> R.drawable.attachment_ic_saved
                    SaveToFileIconState.ERROR -> R.drawable.attachment_ic_save_failed
                    else -> R.drawable.attachment_ic_save
                }
            )
            saveToFile.setOnClickListener {
                attachmentItemClickListener.onSaveToFileClicked(item.attachmentId, bindingAdapterPosition)
            }
            saveToCloud.visibility = if (showSaveToCloud) View.VISIBLE else View.GONE
            saveToCloud.setOnClickListener {
                attachmentItemClickListener.onSaveToCloudClicked(
                    item.attachmentId, item.attachmentUri, item.fileName, item.temporaryUri, bindingAdapterPosition
                )
            }
        }
    }

    private companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AttachmentListItemRepresentation>() {
            override fun areItemsTheSame(oldItem: AttachmentListItemRepresentation, newItem: AttachmentListItemRepresentation) =
                oldItem.attachmentId == newItem.attachmentId

            override fun areContentsTheSame(oldItem: AttachmentListItemRepresentation, newItem: AttachmentListItemRepresentation) =
                oldItem == newItem
        }
    }
}
