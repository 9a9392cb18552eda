/*
 * Wraps editor content in a div when it does not already look wrapped, and records that fact so
 * the next read can strip the wrapper once.
 */
package com.meltarix.portal.android.mail.compose.ui

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class RichHtmlTextHelper {
    /**
     * This flag is set by getRichHtmlToSet and cleared by the next getRichHtml, so only one read
     * strips the wrapper.
     */
    private var artificialDivAdded = false

    fun getRichHtmlToSet(contents: String?): String? {
        var newContents = contents
        newContents?.let {
            // All four checks must pass. For example, "Hi" becomes "<div>Hi</div>", while
            // "a</div>" is left as is. Null input is returned unchanged and leaves the flag alone.
            if (!it.startsWith("<div>") && !it.endsWith("</div>") && !it.startsWith("<html>") && !it.startsWith("<body>")) {
                artificialDivAdded = true
                newContents = "<div>$it</div>"
            }
        }
        return newContents
    }

    fun getRichHtml(contents: String?): String {
        return if (artificialDivAdded) {
            artificialDivAdded = false
            // removePrefix and removeSuffix strip only when the text is present, and null becomes
            // "".
            contents?.removePrefix("<div>")?.removeSuffix("</div>").orEmpty()
        } else {
            contents.orEmpty()
        }
    }
}
