/*
 * Builds the HTML body of an outgoing mail from the user's text, configured through chained
 * setters and produced by build(). The text is either escaped whole or, with linkify on, parsed by
 * Jsoup so that only eligible text runs are escaped and their web URLs become anchors. The result
 * is placed before a quoted mail's content when one is set, or else wrapped in an html and body
 * skeleton.
 */
package com.meltarix.portal.android.mail.compose.helper

import com.meltarix.portal.android.mail.compose.data.QuotedMail

import java.util.regex.Matcher

import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.nodes.Entities
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode

class HtmlMailBuilder(private val webUrlPattern: WebUrlPattern) {

    private var text: String = ""
    private var quotedMail: QuotedMail? = null
    private var shouldEncodeAndLinkify = false

    fun build(): String {
        var returnText: String
        // Without linkify all markup is escaped; for example "a<b" becomes "a&lt;b" and, with no
        // quote, "<html><body>a&lt;b</body></html>".
        if (shouldEncodeAndLinkify) {
            returnText = linkifyAndEncode(text)
        } else {
            returnText = Entities.escape(text)
        }

        // The quoted content object is changed in place: the user text, wrapped in a div, is set
        // to go before the quote, and the combined document is read back through toString().
        if (quotedMail?.content != null) {
            quotedMail?.content?.apply {
                setInsertionLocation(InsertableHtmlContent.InsertionLocation.BEFORE_QUOTE)
                setUserContent("<div class=\"mail_android_message\" style=\"line-height: 1\">$returnText</div>")
                returnText = toString()
            }
        } else {
            // Simply ignore if text is already wrapped in opener HTML tags
            if (!(returnText.startsWith("<html><body>") && returnText.endsWith("</body></html>"))) {
                returnText = "<html><body>$returnText</body></html>"
            }
        }
        return returnText
    }

    fun setText(text: String): HtmlMailBuilder {
        apply {
            this.text = text
            return this
        }
    }

    fun setQuotedMail(quotedMail: QuotedMail?): HtmlMailBuilder {
        apply {
            this.quotedMail = quotedMail
            return this
        }
    }

    fun shouldEncodeAndLinkify(linkify: Boolean): HtmlMailBuilder {
        this.shouldEncodeAndLinkify = linkify
        return this
    }

    private fun linkifyText(text: String): String {
        val webURLMatcher = webUrlPattern.webUrlMatcher
        val matcher: Matcher = webURLMatcher.matcher(text)
        val sb = StringBuffer()
        while (matcher.find()) {
            val group: String = matcher.group(0) ?: continue
            val url = if (group.contains(":")) group else "http://$group"
            val a =
                """<a href="$url">${Entities.escape(group)}</a>"""
            // quoteReplacement keeps any $ or backslash in the anchor from being read as a group
            // reference.
            matcher.appendReplacement(sb, Matcher.quoteReplacement(a))
        }
        matcher.appendTail(sb)
        return sb.toString()
    }

    private fun linkifyAndEncode(htmlString: String): String {
        val candidates = mutableListOf<Node>()
        val document = Jsoup.parse(htmlString)
        document.outputSettings().prettyPrint(false)
        val body: Element = document.body()
        findLeafNodes(body, candidates)
        // Edits are applied to the input string rather than the parsed tree, so markup that is not
        // touched stays as typed; String.replace swaps every occurrence of a node's text, not just
        // this node's.
        var text = htmlString
        for (textNode in candidates) {
            if (isNodeEligibleForALink(textNode) && textNode is TextNode) {
                // Avoid encoded text Jsoup tags (rarely), while printing: `<`, `>` like `&lt;`, `&gt;`
                val doNotEncode = hashSetOf(">", "/>")
                if (doNotEncode.contains(textNode.wholeText.trim())) {
                    continue
                }
                text = text.replace(
                    textNode.wholeText,
                    linkifyText(
                        Entities.escape(textNode.wholeText)
                            .replace("'", "&#39;")
                            .replace("\"", "&quot;")
                            .removeSuffix(" \n"), // remove a trailing space and new line
                    ),
                )
            }
        }
        return text
    }

    private fun isNodeEligibleForALink(node: Node): Boolean {
        // A text node is skipped when any ancestor is a, script, style, code, pre or textarea, so
        // text inside existing links and code blocks is left unlinked.
        if (node !is TextNode) return false
        node.parent()?.let { parent ->
            generateSequence(parent as? Element) { it.parent() }.forEach { ancestor ->
                if (setOf("a", "script", "style", "code", "pre", "textarea")
                        .contains(ancestor.tagName())
                ) {
                    return false
                }
            }
        }
        return true
    }

    private fun findLeafNodes(node: Node, leaves: MutableList<Node>) {
        // Depth-first walk that collects childless nodes in document order; empty elements are
        // collected too and later dropped by the TextNode check.
        if (node.childNodeSize() == 0) {
            leaves.add(node)
            return
        }
        for (child in node.childNodes()) {
            findLeafNodes(child, leaves)
        }
    }
}
