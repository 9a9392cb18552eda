/*
 * Adapts a Java account interface to AccountVariant. Each property reads the interface again on
 * every access, so values are never cached.
 */
package com.meltarix.portal.android.mail.account.data

import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava

class Account2(val accountInterfaceJava: AccountInterfaceJava) : AccountVariant {

    /**
     * Built fresh on each call from uuid and database id. equals and hashCode compare only this,
     * so two wrappers of the same account are equal.
     */
    val accountId: AccountId get() = AccountId(accountInterfaceJava.uuid, accountInterfaceJava.id)

    val number: Int get() = accountInterfaceJava.accountNumber

    val email: String? get() = accountInterfaceJava.email

    val brand: AccountBrand get() = AccountBrand.getFromInt(accountInterfaceJava.brand)

    /**
     * A new object on every read, built from the current email, brand and country.
     */
    val capabilities: AccountCapabilities get() = AccountCapabilities(email, brand, countryCodeIso)

    val loginName: String get() = accountInterfaceJava.loginName

    val countryCodeIso: String get() = accountInterfaceJava.countryCodeIso

    override fun equals(other: Any?): Boolean = accountId == (other as? Account2)?.accountId

    override fun hashCode(): Int = accountId.hashCode()
}
