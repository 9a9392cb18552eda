package com.meltarix.portal.android.mail.outboxsync.operation.network

import java.io.FilterOutputStream
import java.io.OutputStream

/**
 * Writes UTF-8 text as the content of a JSON string: quotes, backslashes and control characters
 * are escaped, every other byte (multi-byte characters too) passes unchanged. The surrounding
 * quotes are the caller's.
 */
internal class JsonStringOutputStream(out: OutputStream) : FilterOutputStream(out) {

    override fun write(b: Int) {
        val byte = b and 0xFF
        when {
            byte == '"'.code -> writeAscii("\\\"")
            byte == '\\'.code -> writeAscii("\\\\")
            byte == '\n'.code -> writeAscii("\\n")
            byte == '\r'.code -> writeAscii("\\r")
            byte == '\t'.code -> writeAscii("\\t")
            byte == '\b'.code -> writeAscii("\\b")
            byte == 0x0C -> writeAscii("\\f")
            byte < 0x20 -> writeAscii("\\u%04x".format(byte))
            else -> out.write(byte)
        }
    }

    override fun write(b: ByteArray, off: Int, len: Int) {
        for (i in off until off + len) {
            write(b[i].toInt())
        }
    }

    private fun writeAscii(text: String) {
        out.write(text.toByteArray(Charsets.US_ASCII))
    }

    /**
     * The wrapped stream belongs to the JSON generator, so closing this one leaves it open.
     */
    override fun close() {
        flush()
    }
}
