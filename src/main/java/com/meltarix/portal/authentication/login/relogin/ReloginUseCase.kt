package com.meltarix.portal.authentication.login.relogin

import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava

/**
 * Logs an OAuth2 account in again with a new password.
 */
interface ReloginUseCase {
    suspend fun relogin(account: AccountInterfaceJava, password: String): ReloginStatus
}
