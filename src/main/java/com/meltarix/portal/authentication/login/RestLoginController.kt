package com.meltarix.portal.authentication.login

import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeContainer

/**
 * Logs an account in and stores the resulting credentials in it (storeUri, refresh token).
 */
interface RestLoginController {
    suspend fun login(account: AccountInterfaceJava, username: String, password: String)

    suspend fun login(account: AccountInterfaceJava, authorizationCodeContainer: AuthorizationCodeContainer)
}
