/*
 * Prunes a jsoup document's head in place with HeadNodeFilter and returns that head, so the
 * caller's document is changed too.
 */
package com.meltarix.portal.html

import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.select.NodeTraversor

class HeadCleaner {
    fun clean(dirtyDocument: Document):Element {
        val head = dirtyDocument.head()
        removeUnsafeHeadNodes(head)
        return dirtyDocument.head()
    }

    private fun removeUnsafeHeadNodes(source: Element) {
        NodeTraversor.filter(HeadNodeFilter(), source)
    }
}
