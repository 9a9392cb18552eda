/*
 * Describes one row to the selection library: its adapter position and, as its key, the resource's
 * id, which is null when no resource is bound.
 */
package com.meltarix.portal.android.onlinestorage.adapter.selection

import androidx.recyclerview.selection.ItemDetailsLookup
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

class ExplorerItemDetails(private val position: Int, private val explorerItem: Resource?) : ItemDetailsLookup.ItemDetails<String>() {

    override fun getPosition() = position

    override fun getSelectionKey() = explorerItem?.resourceId
}
