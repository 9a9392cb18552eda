package com.meltarix.portal.android.onlinestorage.push

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import timber.log.Timber

/**
 * Turns a push about files that others added to one of the user's writable shares into a share
 * notification. The push names the account by its storage service id; a push for an account that is not
 * (or no longer) on the device, or for a share that is not stored locally, is dropped.
 */
class WritableSharePushDataHandler(
    private val shareNotificationsManager: ShareNotificationsManager,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val resourceRepository: ResourceRepository
) {

    fun handleWritableShareChangedData(osServiceId: String?, writableShareChangedData: WritableShareChangedData) {
        val account = onlineStorageAccountManager.listOfAccounts.firstOrNull {
            osServiceId != null && it.userAccountInfoManager.osServiceId == osServiceId
        }
        if (account == null) {
            Timber.w("Writable share push for an unknown account")
            return
        }
        val share = resourceRepository.getResource(account.accountId, writableShareChangedData.resourceId)
        if (share == null) {
            Timber.w("Writable share push for an unknown share %s", writableShareChangedData.resourceId)
            return
        }
        shareNotificationsManager.createChannel()
        shareNotificationsManager.showNotification(
            WritableShareChangeInfo(
                accountId = account.accountId.value,
                resourceId = share.resourceId,
                resourceName = share.name,
                changedChildren = writableShareChangedData.changedChildren
            )
        )
    }
}
