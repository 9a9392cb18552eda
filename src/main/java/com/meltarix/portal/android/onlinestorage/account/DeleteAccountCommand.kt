package com.meltarix.portal.android.onlinestorage.account

import android.content.Context
import com.meltarix.portal.android.onlinestorage.notifications.ModuleNotificationManager
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.utils.ModuleDataCleaner
import javax.inject.Inject

/**
 * Removing a cloud account from the module; the cloud component sets what it works with.
 */
class DeleteAccountCommand {

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var helper: TransferQueueHelper

    @Inject
    lateinit var moduleDataCleaner: ModuleDataCleaner

    @Inject
    lateinit var moduleNotificationManager: ModuleNotificationManager
}
