/*
 * Accepts a PCL message only if every filter from PclFiltersProvider accepts it, and stops at the
 * first rejection; with no filters, every message passes.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.android.onlinestorage.advertising.pcl.filter.PclFiltersProvider

class LocalPclValidator(private val filtersProvider: PclFiltersProvider) {

    suspend fun isValid(pcl: PCLMessage): Boolean {
        filtersProvider.getAllFilters().forEach { filter ->
            if (!filter.isValid(pcl)) {
                return false
            }
        }
        return true
    }
}
