package com.meltarix.portal.android.onlinestorage.advertising.pcl.filter

import com.meltarix.portal.android.onlinestorage.inapppurchase.pcl.IapPclFilter
import com.meltarix.portal.android.onlinestorage.mediabackup.pcl.AutoUploadActivationPclFilter

/**
 * The checks a locally shown in-app message (PCL) must pass in the cloud module.
 */
class PclFiltersProvider(
    private val iapPclFilter: IapPclFilter,
    private val autoUploadActivationPclFilter: AutoUploadActivationPclFilter,
) {
    fun getAllFilters(): List<PclFilter> = listOf(iapPclFilter, autoUploadActivationPclFilter)
}
