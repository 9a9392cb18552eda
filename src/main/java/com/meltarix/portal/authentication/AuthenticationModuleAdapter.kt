/*
 * Declares the operations the authentication code calls on its host: reporting events and
 * breadcrumbs, creating accounts and running post-login steps, contact sync, refresh-token
 * handling, identity checks and building access-token bundles. An implementation is passed to
 * AuthenticationModule.init, which hands it to AuthenticationInjectionModule. The @Throws
 * annotations make the checked exceptions visible to Java implementers and callers.
 */
package com.meltarix.portal.authentication

import android.accounts.Account
import android.content.Intent
import android.os.Bundle

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.appmon.events.ErrorEventName
import com.meltarix.portal.android.lib.appmon.events.MonitoringEventName
import com.meltarix.portal.android.lib.authenticator.AuthenticationException
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.authentication.login.AutomaticAccountSetupException

import java.net.URI
import java.net.URISyntaxException

interface AuthenticationModuleAdapter {
    /**
     * Kotlin callers may leave out reason and get an empty string. Java callers must always pass
     * it, because the default value is not exposed to Java.
     */
    fun sendEvent(errorEventName: ErrorEventName, reason: String = "")
    fun sendEvent(monitoringEventName: MonitoringEventName)
    @Throws(URISyntaxException::class)
    fun createNewAccount(username: String, password: String, accountBrand: String, uriTemplate: URI): AccountInterfaceJava
    fun getAppIdentifier(): String
    @Throws(InterruptedException::class)
    fun doAfterLoginSteps(account: AccountInterfaceJava)
    fun onCompleteCommand(account: Account2)
    fun getLoginActivityIntent(): Intent
    fun initContactsSync(account: Account2, syncEnabled: Boolean)
    /**
     * Because this is a suspend function, it can only be called from a coroutine or from another
     * suspend function.
     */
    suspend fun onNewRefreshToken(account: Account2)
    @Throws(RequestException::class, AutomaticAccountSetupException::class)
    fun verifyCorrectIdentity(account: AccountInterfaceJava)
    fun tokenBundle(account: Account, accessToken: String, tokenExpirationTime: Long): Bundle
    fun addBreadCrumb(message: String, category: String, params: Map<String, String>)
    /**
     * This overload has no params map, so breadcrumbs without extra data need no empty map.
     */
    fun addBreadCrumb(message: String, category: String)
    @Throws(AuthenticationException::class)
    fun getLegacyAccessToken(androidAccount: Account, mailAccount: Account2): Bundle
}
