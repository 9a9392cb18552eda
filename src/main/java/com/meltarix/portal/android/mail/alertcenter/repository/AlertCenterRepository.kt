package com.meltarix.portal.android.mail.alertcenter.repository

import android.content.SharedPreferences
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.alertcenter.data.network.AlertCenterNetworkCommunicator
import com.meltarix.portal.android.mail.alertcenter.data.network.AlertCenterNetworkCommunicatorProvider
import com.meltarix.portal.android.mail.alertcenter.data.network.model.AlertItemsResponse
import com.meltarix.portal.android.mail.alertcenter.data.network.model.AlertMetaInfoResponse
import com.meltarix.portal.android.mail.alertcenter.data.network.model.UpdateAlertStateRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import okhttp3.ResponseBody
import retrofit2.Response
import timber.log.Timber

/**
 * Reads and updates the alert center of each account, and keeps the unread counter of each account
 * for the drawer's indicators. A failed call (no network, no account, server error) answers null.
 */
class AlertCenterRepository(
    private val communicatorProvider: AlertCenterNetworkCommunicatorProvider,
    private val preferences: SharedPreferences,
) {
    private val unreadCounters = MutableStateFlow<Map<AccountId, Int>>(emptyMap())

    private val debugDrawerAlertCenterFeatureEnabled =
        MutableStateFlow(preferences.getBoolean(DEBUG_ALERT_CENTER_ENABLED, false))

    val debugDrawerAlertCenterFeatureEnabledFlow: Flow<Boolean> = debugDrawerAlertCenterFeatureEnabled.asStateFlow()

    fun setDebugDrawerAlertCenterFeatureEnabled(enabled: Boolean) {
        preferences.edit().putBoolean(DEBUG_ALERT_CENTER_ENABLED, enabled).apply()
        debugDrawerAlertCenterFeatureEnabled.value = enabled
    }

    suspend fun getMetaInfo(accountId: AccountId): Response<AlertMetaInfoResponse>? =
        call(accountId) { getMetaInfo() }?.also { response ->
            response.body()?.takeIf { response.isSuccessful }?.let { setUnreadCount(accountId, it.unreadCounter) }
        }

    suspend fun getAlertItems(accountId: AccountId): Response<AlertItemsResponse>? =
        call(accountId) { getAlertItems() }

    suspend fun updateAlertItems(
        accountId: AccountId,
        updateAlertStateRequest: UpdateAlertStateRequest,
    ): Response<ResponseBody>? = call(accountId) { updateAlertItems(updateAlertStateRequest) }

    /**
     * Fetches the meta info of each account, which updates its unread counter.
     */
    suspend fun renewAlertCenterUnreadCounters(accountIds: List<AccountId>) {
        accountIds.forEach { getMetaInfo(it) }
    }

    /**
     * The unread counters of the given accounts; an account not fetched yet counts 0.
     */
    fun getUnReadCountFlow(accountIds: List<AccountId>): Flow<Map<AccountId, Int>> =
        unreadCounters.map { counters -> accountIds.associateWith { counters[it] ?: 0 } }

    private fun setUnreadCount(accountId: AccountId, count: Int) {
        unreadCounters.update { it + (accountId to count) }
    }

    private suspend fun <T> call(
        accountId: AccountId,
        request: suspend AlertCenterNetworkCommunicator.() -> Response<T>,
    ): Response<T>? = try {
        communicatorProvider.getAlertCenterNetworkCommunicator(accountId).request()
    } catch (e: RequestException) {
        Timber.w(e, "Alert center request failed")
        null
    } catch (e: AccountUnavailableException) {
        Timber.w(e, "Alert center request for an unavailable account")
        null
    }

    companion object {
        private const val DEBUG_ALERT_CENTER_ENABLED = "debug_alert_center_enabled"
    }
}
