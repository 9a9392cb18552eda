package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.validation.DisplayFilterValidator
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider

/**
 * The in-app message (PCL) the file list shows above its items.
 */
class ResourceListPclHelper(private val cloudPclProvider: CloudPclProvider) {

    /**
     * Empty when there is no message, or none that may appear in the file list.
     */
    suspend fun getMessageToDisplay(): Optional<PCLMessage> =
        cloudPclProvider.getMessageToDisplay(ResourceListPclValidator)

    /** File-list messages carry a display filter naming where they may appear; one without a place may appear anywhere. */
    private object ResourceListPclValidator : DisplayFilterValidator<ResourceListPclFilter>(ResourceListPclFilter::class.java) {
        override suspend fun isValid(displayFilter: ResourceListPclFilter, displayCount: Int, tag: String?): Boolean =
            displayFilter.location == null || displayFilter.location == PCL_LOCATION
    }

    private data class ResourceListPclFilter(val location: String? = null)

    private companion object {
        const val PCL_LOCATION = "files"
    }
}
