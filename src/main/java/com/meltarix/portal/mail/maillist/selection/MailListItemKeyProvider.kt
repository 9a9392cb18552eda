package com.meltarix.portal.mail.maillist.selection

import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapter

/**
 * Selection keys of the mail list are the ids of its items; every item of the current list has
 * one, bound or not.
 */
class MailListItemKeyProvider(
    private val adapter: MailListAdapter,
) : ItemKeyProvider<Long>(SCOPE_MAPPED) {

    override fun getKey(position: Int): Long? = adapter.currentList.getOrNull(position)?.id

    override fun getPosition(key: Long): Int =
        adapter.currentList.indexOfFirst { it.id == key }.takeIf { it >= 0 } ?: RecyclerView.NO_POSITION
}
