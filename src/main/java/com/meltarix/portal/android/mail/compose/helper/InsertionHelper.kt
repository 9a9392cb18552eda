package com.meltarix.portal.android.mail.compose.helper

/**
 * Finds where a reply can go into a quoted HTML body.
 */
object InsertionHelper {
    private val BODY_START = Regex("<body[^>]*>", RegexOption.IGNORE_CASE)
    private val BODY_END = Regex("</body\\s*>", RegexOption.IGNORE_CASE)

    /**
     * A body without a body element is wrapped in html and body tags first; a missing closing
     * tag makes the end of the text the end of the body.
     */
    @JvmStatic
    fun findInsertionPoints(html: String): InsertableHtmlContent {
        val start = BODY_START.find(html)
            ?: return findInsertionPoints("<html><body>$html</body></html>")
        val bodyStart = start.range.last + 1
        val bodyEnd = BODY_END.findAll(html).lastOrNull { it.range.first >= bodyStart }?.range?.first ?: html.length
        return InsertableHtmlContent(html, bodyStart, bodyEnd)
    }
}
