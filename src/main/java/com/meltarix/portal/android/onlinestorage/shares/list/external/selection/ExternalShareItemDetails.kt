/*
 * Describes one row of the external share list to the selection library, giving its adapter
 * position and using the resource's share hash as its selection key.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external.selection

import androidx.recyclerview.selection.ItemDetailsLookup

import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalShareListItem

/**
 * ItemDetails for the external share list
 */
internal class ExternalShareItemDetails(private val position: Int, private val shareItem: ExternalShareListItem) :
    ItemDetailsLookup.ItemDetails<String>() {

    override fun getPosition() = position

    /**
     * Rows that are not resources, and resources with a null shareHash, return null, so they carry
     * no selection key.
     */
    override fun getSelectionKey(): String? {
        return when (shareItem) {
            is ExternalShareListItem.Resource -> shareItem.resource.shareHash
            else -> null
        }
    }
}
