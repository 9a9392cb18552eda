package com.meltarix.portal.pcl.local

import com.meltarix.android.pcl.local.LocalPclIdProvider

/**
 * The id of the local message that says notifications are off: one for the whole app, or one
 * per account when [accountUuid] is given.
 */
class NotificationsDisabledIdProvider(private val accountUuid: String? = null) : LocalPclIdProvider {

    override fun getLocalPclId(): String =
        if (accountUuid == null) "notifications_disabled" else "notifications_disabled_$accountUuid"
}
