package com.meltarix.portal.pcl.local

import com.meltarix.android.pcl.local.LocalPclIdProvider

/**
 * The id of the local message that says an account's sync is off, one per account (or one for
 * the unified account).
 */
class AccountSyncDisabledIdProvider(private val accountUuid: String) : LocalPclIdProvider {

    override fun getLocalPclId(): String = "account_sync_disabled_$accountUuid"
}
