package com.meltarix.portal.authentication.login

import com.meltarix.portal.android.mail.account.data.Account2

/**
 * Password login: finds the provider of the login name's domain and sets the account up.
 */
interface LoginUseCase {
    @Throws(AutomaticAccountSetupException::class)
    suspend fun performLogin(loginName: LoginName, password: String): Account2
}
