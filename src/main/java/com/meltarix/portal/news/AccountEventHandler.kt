package com.meltarix.portal.news

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountEvents
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.news.preferences.NewsPushAccountManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Keeps the news push subscription with the host's accounts while the user wants news
 * notifications: a refreshed token of the news push account renews its subscription, and when
 * that account is removed the next account news are offered for takes the subscription over.
 */
class AccountEventHandler(
    featureManager: FeatureManager,
    private val newsPushAccountManager: NewsPushAccountManager,
    private val preferences: Preferences,
    private val newsPushCommandWrapper: NewsPushCommandWrapper,
    tracker: Tracker,
) : AccountEvents {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onAccountAdded(hostAccount: HostAccount) = Unit

    override fun onTokenRefreshed(hostAccount: HostAccount) {
        val pushAccount = newsPushAccountManager.newsPushAccount ?: return
        if (newsPushAccountManager.isNewsPushEnabled && pushAccount.uuid == hostAccount.uuid) {
            scope.launch { newsPushCommandWrapper.subscribe(pushAccount) }
        }
    }

    override fun onAccountDeleted(hostAccount: HostAccount) {
        val wasPushAccount = newsPushAccountManager.newsPushAccount?.uuid == hostAccount.uuid
        newsPushAccountManager.removeAccount(hostAccount.uuid)
        if (!wasPushAccount || !newsPushAccountManager.isNewsPushEnabled) return
        val next = newsPushAccountManager.newsPushAccount?.takeIf { preferences.getAccount(it.uuid) != null }
        if (next == null) {
            newsPushAccountManager.isNewsPushEnabled = false
        } else {
            scope.launch { newsPushCommandWrapper.subscribe(next) }
        }
    }

    /** The news pushes follow the news push account, not the account shown. */
    override fun onAccountSelected(hostAccount: HostAccount?) = Unit
}
