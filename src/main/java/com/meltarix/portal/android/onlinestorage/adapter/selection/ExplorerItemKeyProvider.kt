/*
 * Maps between adapter positions and resource-id keys by asking the adapter on each call;
 * SCOPE_CACHED limits lookups to items currently bound or cached.
 */
package com.meltarix.portal.android.onlinestorage.adapter.selection

import androidx.recyclerview.selection.ItemKeyProvider
import com.meltarix.portal.android.onlinestorage.adapter.ResourceAdapter

class ExplorerItemKeyProvider(private val adapter: ResourceAdapter) : ItemKeyProvider<String>(ItemKeyProvider.SCOPE_CACHED) {

    override fun getKey(position: Int) = adapter.getItem(position).resourceId

    override fun getPosition(key: String) = adapter.getPosition(key)
}
