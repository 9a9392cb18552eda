package com.meltarix.portal.android.onlinestorage.network

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager

/**
 * The login sessions of the cloud accounts, for requests made on an account's behalf.
 */
class SessionController(private val onlineStorageAccountManager: OnlineStorageAccountManager)
