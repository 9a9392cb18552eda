package com.meltarix.portal.android.onlinestorage.push

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * The cloud module's push registration: every cloud account registers the device's push token with its online
 * storage service (needed for the writable-share messages). A registration is repeated for a new token or once it
 * is older than [REREGISTRATION_INTERVAL_MILLIS]. Received messages go to [PushMessageHandler].
 */
class CloudPush(
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val cloudPushRequestHandler: CloudPushRequestHandler,
    appSettingsPreferences: AppSettingsPreferences,
    private val cloudPushPreferences: CloudPushPreferences,
    private val currentTime: CurrentTime,
    hostApi: HostApi,
) {

    fun getSupportedFCMType(): String = FCM_TYPE

    /**
     * Push is needed as long as there is a cloud account.
     */
    fun isFCMRequired(): Boolean = onlineStorageAccountManager.accountsCount > 0

    /**
     * Registers [token] for every account that needs it, off the calling thread.
     */
    fun registerPush(token: String) {
        Completable.fromAction { onlineStorageAccountManager.listOfAccounts.forEach { registerIfNeeded(it, token) } }
            .subscribeOn(Schedulers.io())
            .subscribe({}, { Timber.e(it, "Push registration failed") })
    }

    private fun registerIfNeeded(account: OnlineStorageAccount, token: String) {
        val now = currentTime.getMillis()
        val registration = cloudPushPreferences.getRegistration(account.accountId)
        if (registration != null && registration.first == token && now - registration.second < REREGISTRATION_INTERVAL_MILLIS) {
            return
        }
        // the registration names the account's service id, which comes with its user info
        if (account.userAccountInfoManager.osServiceId == null) {
            account.smartDriveCommunicator.downloadUserInfosAndSystemFolders()
        }
        if (cloudPushRequestHandler.register(account, token)) {
            cloudPushPreferences.setRegistration(account.accountId, token, now)
        }
    }

    companion object {
        const val FCM_TYPE = "cloud"
        val REREGISTRATION_INTERVAL_MILLIS = TimeUnit.DAYS.toMillis(7)
    }
}
