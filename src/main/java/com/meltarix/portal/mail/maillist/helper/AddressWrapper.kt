/*
 * Injectable wrapper that delegates to Address's companion helpers, so callers can depend on an
 * instance.
 */
package com.meltarix.portal.mail.maillist.helper

import dagger.Reusable

@Reusable
class AddressWrapper {
    fun parseUnencoded(addressList: String?): Array<Address> = Address.parseUnencoded(addressList)
    fun getFriendlyNames(addresses: List<String>): String = Address.getFriendlyNames(addresses)
}
