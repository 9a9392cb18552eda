/*
 * Wraps Android's static Rfc822Tokenizer in an instance whose tokenize returns a List instead of
 * an array.
 */
package com.meltarix.portal.android.mail.outboxsync.helper

import android.text.util.Rfc822Token
import android.text.util.Rfc822Tokenizer

internal class Rfc822TokenizerWrapper {
    fun tokenize(addresses: String): List<Rfc822Token> {
        return Rfc822Tokenizer.tokenize(addresses).toList()
    }
}
