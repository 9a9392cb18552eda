package com.meltarix.portal.android.mail.compose.util

import com.meltarix.portal.android.mail.compose.helper.WebUrlPattern
import org.jsoup.Jsoup

/**
 * True when the written body needs an HTML mail: it holds markup from the rich text editor
 * (any element) or a web address that should become a link.
 */
fun containsRichTextHtml(body: String, webUrlPattern: WebUrlPattern): Boolean {
    val bodyElement = Jsoup.parse(body).body()
    return bodyElement.children().isNotEmpty() || webUrlPattern.webUrlMatcher.matcher(bodyElement.text()).find()
}
