/*
 * Decides what survives in a jsoup head: the head itself is entered, title, meta and style
 * elements are kept whole, and any other node directly under it, text and comments included, is
 * removed.
 */
package com.meltarix.portal.html

import org.jsoup.nodes.Node
import org.jsoup.select.NodeFilter
import timber.log.Timber

class HeadNodeFilter : NodeFilter {
    override fun head(node: Node, depth: Int): NodeFilter.FilterResult {
        Timber.d("head: node %s, depth %s", node?.nodeName(), depth)

        return when  {
            node == null -> NodeFilter.FilterResult.SKIP_ENTIRELY
            // head is not in ALLOWED_TAGS, so without this branch the root itself would be removed
            // instead of its children being filtered.
            node!!.nodeName() == "head" -> NodeFilter.FilterResult.CONTINUE
            // Kept elements are not entered, so text inside a title or style survives.
            isSafeTag(node!!) -> NodeFilter.FilterResult.SKIP_CHILDREN

            else -> NodeFilter.FilterResult.REMOVE
        }
    }

    override fun tail(node: Node, depth: Int): NodeFilter.FilterResult {
        Timber.d("tail: node %s, depth %s", node?.nodeName(), depth)


        return when {
            node == null ->  NodeFilter.FilterResult.CONTINUE
            node!!.nodeName() == "head" -> NodeFilter.FilterResult.CONTINUE
            isSafeTag(node) -> NodeFilter.FilterResult.SKIP_CHILDREN
            else -> NodeFilter.FilterResult.REMOVE
        }
    }

    private fun isSafeTag(node: Node): Boolean {
        // A meta tag passes only when its http-equiv is neither refresh nor Content-Type; the tag
        // name is lowercased, so TITLE also passes.
        return !isMetaRefresh(node) && !isContentType(node) && ALLOWED_TAGS.contains(node.nodeName().lowercase())
    }

    private fun isMetaRefresh(node: Node): Boolean {
        return "meta".equals(node.nodeName(), ignoreCase = true)
                && node.attributes().getIgnoreCase("http-equiv").trim()
            .equals("refresh", ignoreCase = true)
    }

    private fun isContentType(node: Node): Boolean {
        return "meta".equals(node.nodeName(), ignoreCase = true)
                && node.attributes().getIgnoreCase("http-equiv").trim()
            .equals("Content-Type", ignoreCase = true)
    }

    companion object {
        // Head children that carry no script or navigation: the title, plain meta data and styles.
        private val ALLOWED_TAGS = setOf("title", "meta", "style")
    }
}
