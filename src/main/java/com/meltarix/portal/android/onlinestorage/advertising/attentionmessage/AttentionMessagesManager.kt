package com.meltarix.portal.android.onlinestorage.advertising.attentionmessage

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import java.util.concurrent.TimeUnit

/**
 * The cloud tab's attention message (the badge that draws the user to the cloud's onboarding). The remote app
 * settings switch it on and set how many days it is offered; the period starts the first time it is asked
 * for. It goes to accounts that have online storage only, and not again once the host showed it.
 */
class AttentionMessagesManager(
    private val store: AttentionMessageStore,
    private val hostApi: HostApi,
    private val currentTime: CurrentTime,
    private val quotaRepository: QuotaRepository,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
) {

    /** Takes the remote app settings' values: whether the message is offered and for how many days. */
    fun applyConfiguration(enabled: Boolean, durationDays: Int) {
        store.isEnabled = enabled
        store.durationDays = durationDays
    }

    fun getAttentionMessage(hostAccount: HostAccount): AttentionMessage? {
        if (!store.isEnabled || store.wasDisplayed(ONBOARDING_MESSAGE_ID)) {
            return null
        }
        if (onlineStorageAccountManager.getAccount(AccountId(hostAccount.uuid)) == null) {
            return null
        }
        val now = currentTime.getMillis()
        var expirationDate = store.expirationDate
        if (expirationDate == 0L) {
            expirationDate = now + TimeUnit.DAYS.toMillis(store.durationDays.toLong())
            store.expirationDate = expirationDate
        }
        if (expirationDate < now) {
            return null
        }
        return AttentionMessage(PRIORITY, AttentionMessage.Type.CLOUD, ONBOARDING_MESSAGE_ID.toString(), expirationDate)
    }

    fun onAttentionMessageDisplayed(attentionMessageId: Int) {
        store.markDisplayed(attentionMessageId)
    }

    private companion object {
        const val ONBOARDING_MESSAGE_ID = 1
        const val PRIORITY = 1
    }
}
