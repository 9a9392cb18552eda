package com.meltarix.portal.android.onlinestorage.advertising.pcl.filter

import com.meltarix.android.pcl.model.PCLMessage

/**
 * One rule deciding whether an in-app message may be shown in the cloud module.
 */
interface PclFilter {
    suspend fun isValid(pcl: PCLMessage): Boolean
}
