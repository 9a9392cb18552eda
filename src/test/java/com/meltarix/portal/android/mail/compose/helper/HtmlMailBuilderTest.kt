/*
 * Checks how HtmlMailBuilder and InsertableHtmlContent assemble HTML mail bodies, comparing the
 * built strings exactly. The quote helper finds insertion points in an original mail's HTML and
 * wraps its body in blockquote tags; the tests then place user text before or after that quote,
 * escape or linkify plain text, and check containsRichTextHtml.
 */
package com.meltarix.portal.android.mail.compose.helper

import com.meltarix.portal.android.mail.compose.data.QuotedMail
import com.meltarix.portal.android.mail.compose.data.QuotedMailAction
import com.meltarix.portal.android.mail.compose.util.containsRichTextHtml
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class HtmlMailBuilderTest {

    private val pattern = WebUrlPattern()

    /**
     * Insertion points come from the given HTML, and the header and footer go around the original
     * body, so the quoted part ends up in a blockquote.
     */
    private fun quote(html: String) = InsertionHelper.findInsertionPoints(html).apply {
        insertIntoQuotedHeader("<blockquote>")
        insertIntoQuotedFooter("</blockquote>")
    }

    @Test
    fun replyGoesBeforeTheQuotedOriginal() {
        val quoted = QuotedMail(1, "42", quote("<html><head><title>t</title></head><body class=\"x\"><p>old</p></body></html>"), QuotedMailAction.ANSWERED)

        val html = HtmlMailBuilder(pattern).setText("new <b>text</b> on www.example.org")
            .shouldEncodeAndLinkify(true).setQuotedMail(quoted).build()

        assertEquals(
            "<html><head><title>t</title></head><body class=\"x\"><div class=\"mail_android_message\" style=\"line-height: 1\">" +
                "new <b>text</b> on <a href=\"http://www.example.org\">www.example.org</a></div><blockquote><p>old</p></blockquote></body></html>",
            html
        )
    }

    @Test
    fun quoteWithoutBodyTagIsWrappedAndUserTextCanFollowIt() {
        val content = quote("plain old text")
        // AFTER_QUOTE puts the user content after the quote; the original had no body tag, so html
        // and body tags are added around both.
        content.setInsertionLocation(InsertableHtmlContent.InsertionLocation.AFTER_QUOTE)
        content.setUserContent("<p>below</p>")

        assertEquals("<html><body><blockquote>plain old text</blockquote><p>below</p></body></html>", content.toString())
    }

    @Test
    fun plainTextIsEscapedWhenNotLinkifiedAndWrappedOnce() {
        // Without linkify, the angle brackets become entities and the text is wrapped in html and
        // body exactly once.
        assertEquals("<html><body>a &lt;b&gt; c</body></html>", HtmlMailBuilder(pattern).setText("a <b> c").build())
    }

    @Test
    fun aLinkWithADollarSignKeepsItsAddress() {
        // A dollar sign in the URL stays literal in both the href and the link text, so sum=$5
        // stays $5.
        assertEquals(
            "<html><body>pay at <a href=\"https://example.org/pay?sum=\$5\">https://example.org/pay?sum=\$5</a></body></html>",
            HtmlMailBuilder(pattern).setText("pay at https://example.org/pay?sum=\$5").shouldEncodeAndLinkify(true).build()
        )
    }

    @Test
    fun richTextDetection() {
        // Markup or a URL counts as rich text; plain words do not.
        assertTrue(containsRichTextHtml("hello <i>you</i>", pattern))
        assertTrue(containsRichTextHtml("see https://example.org/x", pattern))
        assertFalse(containsRichTextHtml("just words, no markup", pattern))
    }
}
