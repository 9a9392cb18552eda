/*
 * Sorts with one comparator: a folder key first, then the chosen order, then the lowercased name
 * as tie break.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import java.util.Locale

/**
 * Orders a folder's resources: folders before files, each group by the chosen order, names
 * compared without case.
 */
class ResourceListSorter {

    fun getSortedList(resources: List<Resource>, sortOrder: SortOrder): List<Resource> {
        val byName = compareBy<Resource> { it.name.lowercase(Locale.ROOT) }
        val key: Comparator<Resource> = when {
            sortOrder.isByName -> byName
            // The type is the text after the last dot, or empty when there is no dot. With
            // ascending order, "notes" therefore comes before "b.pdf".
            sortOrder.isByType -> compareBy<Resource> { it.name.substringAfterLast('.', "").lowercase(Locale.ROOT) }.then(byName)
            sortOrder.isBySize -> compareBy<Resource> { it.size }.then(byName)
            sortOrder.isByCreationDate -> compareBy<Resource> { it.creationMillis }.then(byName)
            else -> compareBy<Resource> { it.modificationMillis }.then(byName)
        }
        // Only the order key is reversed, so folders still come first when descending. The name
        // tie break inside that key is reversed as well.
        val ordered = if (sortOrder.isAscending) key else key.reversed()
        return resources.sortedWith(compareBy<Resource> { !it.isContainer }.then(ordered))
    }
}
