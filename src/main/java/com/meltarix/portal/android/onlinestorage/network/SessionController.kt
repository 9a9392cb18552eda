package com.meltarix.portal.android.onlinestorage.network

import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider
import com.meltarix.portal.android.lib.requestflow.LoginSession
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId

/**
 * The login sessions of the cloud accounts, for requests made on an account's behalf.
 */
class SessionController(private val onlineStorageAccountManager: OnlineStorageAccountManager) {

    fun getAccount(accountId: AccountId): OnlineStorageAccount? = onlineStorageAccountManager.getAccount(accountId)

    /**
     * The account's session, shared with its RestFS requests, so the mobile context is loaded once.
     */
    fun getLoginSession(account: OnlineStorageAccount): LoginSession = account.smartDriveCommunicator.loginSession

    /**
     * The access tokens of the account's system account, shared with its RestFS requests.
     */
    fun getAccessTokenProvider(account: OnlineStorageAccount): AccessTokenProvider = account.smartDriveCommunicator.accessTokenProvider
}
