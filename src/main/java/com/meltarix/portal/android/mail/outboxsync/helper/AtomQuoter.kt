package com.meltarix.portal.android.mail.outboxsync.helper

/**
 * Makes a display name safe for an address header (RFC 5322 phrase): a name made only of atoms
 * and spaces stays as it is, any other is put in double quotes with quotes and backslashes escaped.
 */
internal class AtomQuoter {
    fun quoteAtoms(text: String): String {
        if (text.length >= 2 && text.startsWith('"') && text.endsWith('"')) {
            return text
        }
        if (text.none { it in SPECIALS || it.code < 0x20 }) {
            return text
        }
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\""
    }

    private companion object {
        const val SPECIALS = "()<>[]:;@\\,.\""
    }
}
