/*
 * Maps between adapter positions and share-hash keys for the selection library, reading both
 * directions from the adapter, so the selection tracker stores share hashes rather than positions.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external.selection

import androidx.recyclerview.selection.ItemKeyProvider

import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalShareListItem
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListAdapter

/**
 * SCOPE_CACHED asks the library to need key and position lookups only for items that the
 * RecyclerView currently has bound or cached.
 */
internal class ExternalShareListItemKeyProvider(
    private val shareListAdapter: ExternalShareListAdapter
) : ItemKeyProvider<String>(ItemKeyProvider.SCOPE_CACHED) {

    override fun getKey(position: Int): String? {
        val item = shareListAdapter.getItem(position)
        // Any row that is not a resource gets a null key, the same rule ExternalShareItemDetails
        // applies.
        return if (item is ExternalShareListItem.Resource) {
            item.resource.shareHash
        } else {
            null
        }
    }

    override fun getPosition(key: String): Int {
        return shareListAdapter.getPosition(key)
    }
}
