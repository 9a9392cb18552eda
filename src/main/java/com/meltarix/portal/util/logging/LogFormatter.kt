/*
 * Turns a java.util.logging record into one line holding the date, the level name and the message.
 * E-mail addresses in the message are passed through EmailAddressScrambler, and any stack trace
 * follows.
 */
package com.meltarix.portal.util.logging

import com.meltarix.portal.android.lib.util.Io
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Date
import java.util.logging.Formatter
import java.util.logging.LogRecord

class LogFormatter : Formatter() {
    /**
     * One Date instance is reset to each record's time rather than created on every call.
     */
    private val dat = Date()

    override fun format(record: LogRecord): String {
        dat.time = record.millis

        var message = EmailAddressScrambler.scrambleEmailAddresses(formatMessage(record))

        var throwable = ""
        record.thrown?.let {
            var printWriter: PrintWriter? = null
            try {
                val stringWriter = StringWriter()
                printWriter = PrintWriter(stringWriter)
                with(printWriter) {
                    // This println puts the stack trace on its own line after the message.
                    println()
                    it.printStackTrace(printWriter)
                }
                throwable = stringWriter.toString()
            } finally {
                Io.closeQuietly(printWriter)
            }
        }
        return String.format("%s %s/%s %s\n", dat, record.level.name, message, throwable)
    }
}
