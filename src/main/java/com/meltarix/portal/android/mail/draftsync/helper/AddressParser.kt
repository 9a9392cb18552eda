/*
 * Turns raw address strings into Address values with the Android RFC 822 tokenizer and formats
 * Address values back into strings. Display names are quoted through AtomQuoter when formatting.
 * parseUnencoded handles input with several addresses, while parse keeps only the first token. The
 * string overload of parseToString runs parse and then formats the result.
 */
package com.meltarix.portal.android.mail.draftsync.helper

import java.util.Locale

class AddressParser(
    private val rfc822TokenizerWrapper: Rfc822TokenizerWrapper,
    private val atomQuoter: AtomQuoter
) {

    fun parseUnencoded(addresses: String?, useLowercase: Boolean = true): List<Address> {
        if (addresses.isNullOrBlank()) {
            return emptyList()
        }
        val result = mutableListOf<Address>()
        val tokens = rfc822TokenizerWrapper.tokenize(addresses)
        tokens.forEach { token ->
            var localAddress: String? = token.address
            // A name identical to the address is dropped so it is not repeated as the personal
            // part.
            var localPersonal: String? = if (localAddress == token.name) "" else token.name

            if (!localAddress.isNullOrBlank()) {
                val address =
                    if (!useLowercase) {
                        localAddress
                    } else {
                        localAddress.lowercase(Locale.US)
                    }
                result.add(
                    Address(
                        address,
                        personal = localPersonal ?: ""
                    )
                )
            }
        }
        return result
    }

    fun parseToString(address: Address?): String? {
        return if (address == null) {
            // With a non-blank personal part the result is "quoted personal <address>"; without
            // one only the bare address is returned.
            null
        } else if (!address.personal.isNullOrBlank()) {
            "${atomQuoter.quoteAtoms(address.personal)} <${address.address}>"
        } else {
            address.address
        }
    }

    fun parseToString(
        address: String,
        name: String,
    ): String? {
        val localAddress = parse(
            address,
            name,
        )
        return parseToString(localAddress)
    }

    fun parse(
        address: String,
        personal: String,
    ): Address? {
        val tokens = rfc822TokenizerWrapper.tokenize(address)
        return if (tokens.isNotEmpty()) {
            // Only the first token is used. Its own name wins over the personal argument, which is
            // used only when the token's name is blank.
            val tempAddress = tokens[0].address
            val tempPersonal =
                if (tokens[0].name.isNullOrBlank()) personal else tokens[0].name
            Address(tempAddress, tempPersonal)
        } else {
            null
        }
    }

    /**
     * Compares the unencoded, lower-cased addresses within the two strings.
     * The display names of the addresses are ignored.
     */
    fun areAddressesTheSame(address1: String, address2: String): Boolean =
        parseUnencoded(address1).map { it.address } == parseUnencoded(address2).map { it.address }
}
