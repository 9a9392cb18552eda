/*
 * Passes login token reads and store URI reads and writes straight through to
 * AccountInterfaceJava, keeping no state of its own.
 */
package com.meltarix.portal.android.mail.account.data.store

import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava

class LegacyTokenDataStore(private val accountInterfaceJava: AccountInterfaceJava) {
    fun getLoginToken(): String = accountInterfaceJava.getLoginToken()
    fun getStoreUri(): String? = accountInterfaceJava.getStoreUri()
    fun setStoreUri(value: String?) {
        accountInterfaceJava.setStoreUri(value)
    }
}
