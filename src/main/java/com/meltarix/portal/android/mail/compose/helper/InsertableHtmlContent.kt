package com.meltarix.portal.android.mail.compose.helper

/**
 * A quoted HTML mail with the places where a reply goes: the start and the end of its body.
 * Text put into the quoted header lands after the body's opening tag, text put into the footer
 * before its closing tag; the user's own text goes in front of the quote or behind it.
 */
class InsertableHtmlContent(
    html: String,
    bodyStart: Int,
    bodyEnd: Int
) {
    enum class InsertionLocation {
        BEFORE_QUOTE,
        AFTER_QUOTE
    }

    private val quotedContent = StringBuilder(html)
    private val userInsertionStart = bodyStart
    private var headerInsertionPoint = bodyStart
    private var footerInsertionPoint = bodyEnd
    private var userContent = ""
    private var insertionLocation = InsertionLocation.BEFORE_QUOTE

    fun insertIntoQuotedHeader(content: String) {
        quotedContent.insert(headerInsertionPoint, content)
        headerInsertionPoint += content.length
        footerInsertionPoint += content.length
    }

    fun insertIntoQuotedFooter(content: String) {
        quotedContent.insert(footerInsertionPoint, content)
        footerInsertionPoint += content.length
    }

    fun setInsertionLocation(insertionLocation: InsertionLocation) {
        this.insertionLocation = insertionLocation
    }

    fun setUserContent(content: String) {
        userContent = content
    }

    /**
     * The whole mail: the quote with the user's text at the chosen place.
     */
    override fun toString(): String {
        val at = if (insertionLocation == InsertionLocation.BEFORE_QUOTE) userInsertionStart else footerInsertionPoint
        return StringBuilder(quotedContent).insert(at, userContent).toString()
    }
}
