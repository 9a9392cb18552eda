/*
 * Builds each storage-quota message id from a fixed prefix plus the given identifier, so one
 * account uuid always maps to one id.
 */
package com.meltarix.portal.pcl.local

import com.meltarix.android.pcl.local.LocalPclIdProvider

/**
 * [LocalPclIdProvider] provider for StorageQuota local pcls.
 */
class StorageQuotaPclIdProvider internal constructor(
    private val uniqueIdentifier: String
) : LocalPclIdProvider {

    override fun getLocalPclId(): String {
        return "storage_quota_full_" + uniqueIdentifier
    }
}
