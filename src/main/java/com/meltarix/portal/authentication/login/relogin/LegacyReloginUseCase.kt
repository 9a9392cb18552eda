package com.meltarix.portal.authentication.login.relogin

import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava

/**
 * Logs a legacy-token account in again with a new password.
 */
interface LegacyReloginUseCase {
    suspend fun relogin(account: AccountInterfaceJava, password: String): ReloginStatus
}
