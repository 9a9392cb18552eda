package com.meltarix.android.pcl.local

/**
 * Gives the id under which a locally created PCL message is saved, queried and deleted.
 */
interface LocalPclIdProvider {

    fun getLocalPclId(): String
}
