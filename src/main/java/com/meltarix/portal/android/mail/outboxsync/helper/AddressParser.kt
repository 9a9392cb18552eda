/*
 * Turns raw address strings into Address values through the RFC 822 tokenizer wrapper, and formats
 * Address values back into header text, quoting display names with the AtomQuoter. parseUnencoded
 * lowercases addresses and skips tokens without one, while parse keeps only the first token.
 */
package com.meltarix.portal.android.mail.outboxsync.helper

import java.util.Locale

internal class AddressParser(private val rfc822TokenizerWrapper: Rfc822TokenizerWrapper, private val atomQuoter: AtomQuoter) {
    fun parseUnencoded(addresses: String?): List<Address> {
        if (addresses.isNullOrBlank()) {
            return emptyList()
        }

        val result = mutableListOf<Address>()
        for (token in rfc822TokenizerWrapper.tokenize(addresses)) {
            if (token.address.isNullOrBlank()) {
                continue
            }

            // When a token's name equals its address, the display name is left empty so the
            // address is not repeated as a name.
            val displayName = if (token.address != token.name) token.name else ""
            result.add(Address(token.address?.lowercase(Locale.US), displayName))
        }

        return result
    }

    fun areAddressesTheSame(address1: String, address2: String): Boolean {
        val addressList1 = parseUnencoded(address1).map { it.address }
        val addressList2 = parseUnencoded(address2).map { it.address }

        return addressList1 == addressList2
    }

    fun parseToString(address: Address?): String? {
        return address?.let { addr ->
            if (addr.personal.isNullOrBlank()) {
                addr.address
            } else {
                atomQuoter.quoteAtoms(addr.personal) + " <${addr.address}>"
            }
        }
    }

    fun parseToString(address: String, name: String): String? {
        return parseToString(parse(address, name))
    }

    fun parse(address: String, personal: String): Address? {
        val tokens = rfc822TokenizerWrapper.tokenize(address)
        if (tokens.isEmpty()) {
            return null
        }

        return Address(
            address = tokens[0].address,
            personal = tokens[0].name.let {
                if (it.isNullOrBlank()) {
                    personal
                } else {
                    tokens[0].name
                }
            },
        )
    }
}
