package com.meltarix.portal.network

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider
import com.meltarix.portal.authentication.network.PacsAndResolver
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.manager.OneInboxRampUpManager
import com.meltarix.portal.manager.PayMailManager

/**
 * Hears each mobile context that an account's communicator fetches, that is each time the account's
 * services answer it again. An account that has reached the OneInbox roll-out (OneInboxRampUpManager)
 * gets smart categories from then on. The tracker and the pay-mail state are handed over by the
 * app component; no rule here reads them.
 */
@Suppress("UNUSED_PARAMETER")
class MobileContextListener(
    private val preferences: Preferences,
    trackerHelper: MailModuleTracker,
    payMailManager: PayMailManager,
    private val oneInboxRampUpManager: OneInboxRampUpManager,
    private val featureManager: FeatureManager,
) : NetworkCommunicatorProvider.MobileContextListener {

    override fun onMobileContextReceived(accountId: AccountId, pacsAndResolver: PacsAndResolver, isUsingOauth: Boolean) {
        val account = preferences.getAccount(accountId.uuid) ?: return
        if (featureManager.isFeatureActivatedForAccount(account, FeatureEnum.ONE_INBOX)) return
        oneInboxRampUpManager.activateIfInRampUp(account, preferences)
    }
}
