package com.meltarix.portal.debug

import com.meltarix.android.pcl.local.LocalPclIdProvider
import com.meltarix.portal.android.mail.account.data.Account2

/**
 * The id of the test message the debug jobs screen writes to the local PCL store, one per
 * account, so a new test message replaces the last.
 */
class ShowLocalPclIdProvider(private val account: Account2) : LocalPclIdProvider {

    override fun getLocalPclId(): String = "debug_show_local_pcl_${account.accountId.uuid}"
}
