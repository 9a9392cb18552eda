package com.meltarix.portal.android.onlinestorage.restfsrepository

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import javax.inject.Inject

/**
 * The stored user information of the cloud accounts (read through [userInfoDbAccessor]).
 */
class UserInfoRepository @Inject constructor(
    private val userInfoDbAccessor: UserInfoDbAccessor,
    private val accountManager: OnlineStorageAccountManager
)
