/*
 * Checks that BodyFileHelper.saveToFile writes the body as UTF-8 and returns true only for an HTML
 * body containing an img tag.
 */
package com.meltarix.portal.core

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BodyFileHelperTest {

    @Test
    fun `a body is stored in UTF-8 and shows images only as HTML with an img tag`() {
        val file = File.createTempFile("body", ".html").apply { deleteOnExit() }
        // The umlauts are single Latin-1 bytes, so reading them as UTF-8 would garble them.
        val latin1 = "<p>Grüße</p><IMG src=\"cid:1\">".toByteArray(Charsets.ISO_8859_1)

        // The tag is upper case and still counts.
        assertTrue(BodyFileHelper.saveToFile(latin1.inputStream(), file, "text/html; charset=ISO-8859-1", false))
        assertEquals("<p>Grüße</p><IMG src=\"cid:1\">", file.readText(Charsets.UTF_8))
        assertFalse(BodyFileHelper.saveToFile(latin1.inputStream(), file, "text/plain; charset=ISO-8859-1", true))
        // "imgur" contains the letters but no tag, and there is no content type, so the result is
        // false.
        assertFalse(BodyFileHelper.saveToFile("<p>imgur</p>".byteInputStream(), file, null, false))
    }
}
