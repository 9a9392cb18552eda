/*
 * Turns a mailto string into a map of lowercase header names to decoded values, and writes that
 * map back out as a mailto string. Instances come only from parse. parse rejects null and
 * non-mailto input, fills the map from the query, then merges the address before '?' into the to
 * header. The getters read that same map.
 */
package com.meltarix.portal.android.mail.compose.helper

import android.net.Uri

/**
 * A helper to mailto-Uris.
 */
class MailToHelper private constructor() {

    val to: String?
        get() = mHeaders[TO]

    val cc: String?
        get() = mHeaders[CC]

    val bcc: String?
        get() = mHeaders[BCC]

    val subject: String?
        get() = mHeaders[SUBJECT]

    val body: String?
        get() = mHeaders[BODY]

    val headers: Map<String, String?>
        get() = mHeaders

    class ParseException(val response: String) : RuntimeException(response)

    /**
     * Insertion-ordered. A repeated header keeps its last value, and a header without '=' maps to
     * null.
     */
    private val mHeaders = mutableMapOf<String, String?>()

    private fun putHeader(key: String, value: String?): String? {
        return mHeaders.put(key, value)
    }

    private fun putAllHeaders(headers: Map<String, String?>) {
        mHeaders.putAll(headers)
    }

    override fun toString(): String {
        val content = StringBuilder(MAILTO_SCHEME)
        content.append('?')
        for (entry in mHeaders.entries) {
            content
                .append(Uri.encode(entry.key))
                .append('=')
                .append(Uri.encode(entry.value.orEmpty()))
                .append('&')
        }
        return content.toString()
    }

    companion object {
        private const val MAILTO_SCHEME = "mailto:"

        private const val MAILTO_SCHEME_NON_OPAQUE = "mailto:/"

        private const val TO = "to"

        private const val CC = "cc"

        private const val BCC = "bcc"

        private const val SUBJECT = "subject"

        private const val BODY = "body"

        private fun extractQueryParameters(query: String?): MutableMap<String, String?> {
            val headers = mutableMapOf<String, String?>()
            query?.let {
                val rawParams = query.split("&".toRegex())
                /*
                 * Subloop over the parameters to figure out each of their values, and to see if any of
                 * the To:, Cc:, Bcc:, Subject:, or Body: parameters need to be added.
                 */
                val lastNonEmptyIndex = rawParams.indexOfLast { it.isNotEmpty() }
                // Trailing empty pieces, as from a final '&', are dropped. An empty piece in the
                // middle still yields an empty header name with a null value.
                val paramsToCheck = rawParams.take(lastNonEmptyIndex + 1)
                for (rawParam in paramsToCheck) {
                    val splitParam = rawParam.split("=".toRegex(), 2)
                    if (splitParam.isNotEmpty()) {
                        val header = Uri.decode(splitParam[0])
                        // The header is from the Email URI, so the best case is it is in English.
                        val headerLc = header.lowercase()
                        // Synthesize a value.
                        val value: String?
                        value = if (splitParam.size > 1) {
                            // The value is decoded twice, so %2540 becomes %40 and then @.
                            Uri.decode(Uri.decode(splitParam[1]))
                        } else {
                            null
                        }
                        // Accept the header.
                        headers[headerLc] = value
                    }
                }
            }
            return headers
        }

        /**
         * Null gives false, and the prefix check is case-sensitive.
         */
        fun isMailTo(url: String?): Boolean = url?.run {
            startsWith(MAILTO_SCHEME) && !startsWith(MAILTO_SCHEME_NON_OPAQUE)
        } ?: false

        @Throws(ParseException::class)
        fun parse(url: String?): MailToHelper {
            url ?: throw ParseException("Null url provided")

            if (!isMailTo(url)) {
                throw ParseException("Not a mailto scheme")
            }
            val emailUri = Uri.parse(url)
            val helper = MailToHelper()
            helper.putAllHeaders(extractQueryParameters(emailUri.encodedQuery))

            // The scheme-specific part is the decoded text after mailto:, query included, so it is
            // cut at the first '?'.
            var to = emailUri.schemeSpecificPart
            val i = to.indexOf('?')
            if (i > -1) {
                to = to.substring(0, i)
            }
            if (to.isNotEmpty()) {
                helper.to?.let {
                    to += ", $it"
                }
                helper.putHeader(TO, to)
            }
            return helper
        }
    }
}
