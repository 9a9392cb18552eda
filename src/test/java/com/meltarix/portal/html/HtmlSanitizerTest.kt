/*
 * Runs HtmlSanitizer on fixed markup and checks the output text. sanitize works on a string, while
 * sanitizeStreamAndSaveHTMLToFile reads a stream, writes the result to a file under a
 * TemporaryFolder and returns whether the mail contains images.
 */
package com.meltarix.portal.html

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class HtmlSanitizerTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun sanitizeDropsScriptsAndHandlersButKeepsInlineImagesAndLinks() {
        val html = HtmlSanitizer.sanitize(
            "<p onclick=\"steal()\">Hi<script>steal()</script></p>" +
                "<img src=\"cid:part1\" width=\"10\"><a href=\"tel:123\">call</a><a href=\"javascript:x()\">x</a>"
        )

        assertFalse(html.contains("script"))
        assertFalse(html.contains("onclick"))
        // javascript: links are dropped, while the tel: link and the cid: image source stay.
        assertFalse(html.contains("javascript"))
        assertTrue(html.contains("src=\"cid:part1\""))
        assertTrue(html.contains("href=\"tel:123\""))
        // The output gains a viewport meta tag that the input never had.
        assertTrue(html.contains("name=\"viewport\""))
    }

    @Test
    fun streamedMailKeepsSafeHeadPartsAndReportsImages() {
        val input = ("<html><head><title>T</title><meta http-equiv=\"refresh\" content=\"0;url=http://x\">" +
            "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=latin1\"><style>p{color:red}</style>" +
            "<script>bad()</script></head><body style=\"margin:0\"><p>text</p><img src=\"https://img/x.png\"></body></html>")
            .byteInputStream()
        val out = folder.newFile("body.html")

        val containsImages = HtmlSanitizer.sanitizeStreamAndSaveHTMLToFile(input, out, "text/plain")
        val html = out.readText()

        assertTrue(containsImages)
        assertTrue(html.contains("<title>T</title>"))
        assertTrue(html.contains("p{color:red}"))
        // Both http-equiv metas of the input, the refresh redirect and the latin1 Content-Type,
        // are gone, yet exactly one http-equiv remains, so the output carries one such meta
        // without latin1.
        assertFalse(html.contains("refresh"))
        assertFalse(html.contains("latin1"))
        assertFalse(html.contains("bad()"))
        // With "text/plain" given, the body's own margin:0 style follows an added
        // white-space:pre-wrap.
        assertTrue(html.contains("white-space:pre-wrap;margin:0"))
        assertEquals(1, Regex("http-equiv").findAll(html).count())
    }

    @Test
    fun mailWithoutImagesIsReported() {
        val out = folder.newFile("plain.html")
        // A null content type is accepted.
        assertFalse(HtmlSanitizer.sanitizeStreamAndSaveHTMLToFile("<p>no pictures</p>".byteInputStream(), out, null))
    }
}
