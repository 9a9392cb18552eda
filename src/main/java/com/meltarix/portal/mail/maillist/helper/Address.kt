/*
 * Represents one e-mail address with an optional display name, built either through Android's RFC
 * 822 tokenizer or taken verbatim. The companion converts between arrays and strings.
 * parseUnencoded splits a header-style comma list. pack and unpack round-trip an array through a
 * NUL-based separator format. toString, toEncodedString and getNames render arrays for display or
 * for MIME headers. toFriendly picks the best display text: a contact name first, then the
 * personal name, then the bare address.
 */
package com.meltarix.portal.mail.maillist.helper

import android.text.TextUtils
import android.text.util.Rfc822Tokenizer
import com.meltarix.portal.mail.maillist.helper.contacts.Contacts
import org.apache.james.mime4j.codec.EncoderUtil
import timber.log.Timber

/**
 * Holds a single address with an optional personal name.
 */
class Address private constructor(
    address: String?,
    personal: String?,
    parse: Boolean
) {

    /**
     * Publicly writable, unlike personal, which only the constructors set.
     */
    var address: String? = null

    var personal: String? = null
        private set

    /**
     * With parse true, only the first token is kept and any further addresses in the string are
     * dropped. If the tokenizer finds nothing, both fields stay null.
     */
    init {
        if (parse) {
            val tokens = Rfc822Tokenizer.tokenize(address)
            if (tokens.isNotEmpty()) {
                val token = tokens[0]
                this.address = token.address
                // A name found by the tokenizer wins over the personal argument. The argument is
                // used only when the token has no name.
                if (token.name.isNullOrEmpty()) {
                    // The trim predicate strips leading and trailing characters up to and
                    // including space, so control characters are removed along with whitespace.
                    this.personal = personal?.trim { it <= ' ' }
                } else {
                    this.personal = token.name
                }
            } else {
                Timber.e("Adress tokenizing error error")
            }
        } else {
            this.address = address
            this.personal = personal
        }
    }

    /**
     * Create a new Address from an email address and personal name.
     */
    @JvmOverloads
    constructor(address: String?, personal: String? = null) : this(address, personal, true)

    /**
     * Equal only when both address and personal match, where null matches only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Address) return false

        if (address != null) {
            if (address != other.address) return false
        } else if (other.address != null) return false

        return if (personal != null) {
            personal == other.personal
        } else other.personal == null
    }

    /**
     * Hashes only the address. This stays consistent with equals because equal objects always
     * share the same address.
     */
    override fun hashCode(): Int {
        return if (address != null) address.hashCode() else 0
    }

    /**
     * With a personal name the result is the quoted name plus the address in angle brackets, e.g.
     * "<quoted Ann> <a@x>". Without one it is the bare address, or "" when that is null.
     */
    override fun toString(): String {
        val personal = personal
        return if (personal != null) {
            Utility.quoteAtoms(personal) + " <" + address + ">"
        } else {
            address ?: ""
        }
    }

    /**
     * Unlike toString, the display name goes through mime4j's header encoder, so the result suits
     * a MIME address header.
     */
    fun toEncodedString(): String? {
        return if (personal != null) {
            EncoderUtil.encodeAddressDisplayName(personal) + " <" + address + ">"
        } else {
            address
        }
    }

    @JvmOverloads
    fun toFriendly(contacts: Contacts? = null): CharSequence? {
        // A non-null name from contacts returns early and overrides the stored personal name.
        contacts?.getNameForAddress(address)?.also { name ->
            return name
        }

        // An empty personal name is treated like a missing one, so the address is shown instead.
        return if (!personal.isNullOrEmpty()) {
            personal
        } else address
    }

    companion object {

        /**
         * Unfolds the address list.
         *
         * Use this if you need a iterator over the addresses or otherwise need to
         * process the addresses in a uniform manner.
         *
         * @param addressList A comma-delimited list of email addresses. Personal names
         * are also allowed. Example:
         * <tt>Sample Sender &lt;sender@mail.example&gt;</tt>
         * @return An array of [Address]es.
         */
        @JvmStatic
        fun parseUnencoded(addressList: String?): Array<Address> {
            // Null or empty input gives an empty array, and tokens without an address are skipped.
            val addresses = ArrayList<Address>()
            if (!TextUtils.isEmpty(addressList)) {
                val tokens = Rfc822Tokenizer.tokenize(addressList)
                for (token in tokens) {
                    val tokenAddress = token.address
                    if (!TextUtils.isEmpty(tokenAddress)) {
                        // If the tokenizer reports the address itself as the name, the name is
                        // dropped so the address is not duplicated as its own display name.
                        val nameCandidate =
                            if (tokenAddress != token.name) {
                                token.name
                            } else {
                                null
                            }
                        // Uses the non-parsing constructor because the token is already split;
                        // re-tokenizing is unnecessary.
                        addresses.add(Address(token.address, nameCandidate, false))
                    }
                }
            }
            return addresses.toTypedArray()
        }

        /**
         * Unpack a given list of packed addresses into an array of [Address] objects.
         * @param addressList Packed email addresses.
         * @return Array of [Address] objects.
         */
        @JvmStatic
        fun unpack(addressList: String?): Array<Address> {
            if (addressList == null) {
                return arrayOf()
            }
            val addresses = ArrayList<Address>()
            val addressListLength = addressList.length
            var pairStartIndex = 0
            while (pairStartIndex < addressListLength) {
                val pairEndIndex = addressList.indexOf(",\u0000", pairStartIndex).let {
                    if (it == -1) {
                        addressListLength
                    } else {
                        it
                    }
                }
                val personalStartIndex = addressList.indexOf(";\u0000", pairStartIndex)
                val personalEndIndex =
                    if (personalStartIndex == -1 || personalStartIndex > pairEndIndex) {
                        pairEndIndex
                    } else {
                        personalStartIndex
                    }

                val address = addressList.substring(pairStartIndex, personalEndIndex)
                val personal =
                    if (personalEndIndex == pairEndIndex) {
                        null
                    } else {
                        // The +2 skips the two-character marker. The replace undoes the quote
                        // escaping applied in pack.
                        addressList.substring(personalEndIndex + 2, pairEndIndex).replace("\\\"", "\"")
                    }
                // This goes through the parsing constructor, so the address is re-tokenized, and a
                // name found by the tokenizer would replace the unpacked personal name.
                addresses.add(Address(address, personal))

                pairStartIndex = pairEndIndex + 2
            }
            return addresses.toTypedArray()
        }

        /**
         * Combine [Address]es into a single string.
         */
        @JvmStatic
        fun getNames(addresses: Array<Address?>?): String {
            // Joins each non-null entry's friendly form with ", ", without consulting contacts.
            val sb = StringBuilder()
            if (addresses == null) {
                return ""
            }
            val addressesLength = addresses.size

            if (addressesLength == 0) {
                return ""
            }

            for (i in 0 until addressesLength) {
                val a = addresses[i] ?: continue

                if (i > 0) {
                    sb.append(", ")
                }
                sb.append(a.toFriendly())
            }

            return sb.toString()
        }

        /**
         * The filterNotNull guards against nulls that Java callers can pass despite the non-null
         * element type. Entries are joined one per line.
         */
        @JvmStatic
        fun getFriendlyNames(addresses: List<String>): String =
            addresses.filterNotNull().joinToString("\n")

        /**
         * A null array gives null and an empty array gives "". Entries are joined with ", " using
         * each Address's toString.
         */
        @JvmStatic
        fun toString(addresses: Array<Address?>?): String? {
            if (addresses == null) {
                return null
            }
            val sb = StringBuilder()
            var i = 0
            val length = addresses.size
            while (i < length) {
                sb.append(addresses[i])
                if (i < addresses.size - 1) {
                    sb.append(", ")
                }
                i++
            }
            return sb.toString()
        }

        /**
         * Entries are joined with a bare comma and no space, using each one's header-encoded form.
         */
        @JvmStatic
        fun toEncodedString(addresses: Array<Address>?): String? {
            if (addresses == null) {
                return null
            }
            val addressStringBuilder = StringBuilder()
            var i = 0
            val length = addresses.size
            while (i < length) {
                addressStringBuilder.append(addresses[i].toEncodedString())
                if (i < addresses.size - 1) {
                    addressStringBuilder.append(',')
                }
                i++
            }
            return addressStringBuilder.toString()
        }

        /**
         * This is the inverse of unpack, with separators only between entries and none after the
         * last. A null array gives null.
         */
        @JvmStatic
        fun pack(addresses: Array<Address>?): String? {
            if (addresses == null) {
                return null
            }
            val sb = StringBuilder()
            var i = 0
            val addressesLength = addresses.size
            while (i < addressesLength) {
                val address = addresses[i]
                sb.append(address.address)
                val personalName = address.personal
                if (personalName != null) {
                    sb.append(";\u0000")
                    sb.append(personalName.replace("\"", "\\\""))
                }
                if (i < addressesLength - 1) {
                    sb.append(",\u0000")
                }
                i++
            }
            return sb.toString()
        }
    }
}
