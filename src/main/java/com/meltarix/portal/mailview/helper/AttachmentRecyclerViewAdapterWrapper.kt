package com.meltarix.portal.mailview.helper

import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.mailview.model.MailViewAttachmentListItemRepresentation
import com.meltarix.portal.mailview.model.MailViewSaveToFileIconState

/**
 * The attachment list of the mail view, behind the module contract: the adapter to set on the
 * list, the items to show and the save icon state of one row.
 */
interface AttachmentRecyclerViewAdapterWrapper {
    fun getAdapter(): RecyclerView.Adapter<*>
    fun submitList(list: List<MailViewAttachmentListItemRepresentation>)
    fun updateItem(position: Int, saveToFileIconState: MailViewSaveToFileIconState)
}
