package com.meltarix.portal.mail.maillist.selection

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.mail.maillist.view.adapter.MailListMailViewHolder

/**
 * Finds the mail row under a touch; only mail rows can be selected.
 */
class MailListItemLookup(
    private val recyclerView: RecyclerView,
) : ItemDetailsLookup<Long>() {

    override fun getItemDetails(e: MotionEvent): ItemDetails<Long>? {
        val view = recyclerView.findChildViewUnder(e.x, e.y) ?: return null
        return (recyclerView.getChildViewHolder(view) as? MailListMailViewHolder)?.getItemDetails()
    }
}
