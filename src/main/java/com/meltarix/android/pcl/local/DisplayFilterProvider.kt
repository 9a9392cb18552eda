package com.meltarix.android.pcl.local

/**
 * Gives the display filter, as JSON, stored with a locally created PCL message.
 */
interface DisplayFilterProvider {

    val displayFilterJson: String
}
