package com.meltarix.portal.mail.maillist.view.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan

/**
 * Turns the match markers of a full-text search result (SQLite's default snippet markers
 * `<b>` and `</b>`) into a coloured background on the matched text; text without markers comes
 * back as it is.
 */
class FTSHighlightHelper(private val highlightColor: Int) {

    fun formatSearchResult(text: String): CharSequence {
        if (!text.contains(START_MARKER)) return text
        val result = SpannableStringBuilder()
        var index = 0
        while (index < text.length) {
            val start = text.indexOf(START_MARKER, index)
            if (start < 0) {
                result.append(text, index, text.length)
                break
            }
            result.append(text, index, start)
            val matchStart = start + START_MARKER.length
            val end = text.indexOf(END_MARKER, matchStart).let { if (it < 0) text.length else it }
            val spanStart = result.length
            result.append(text, matchStart, end)
            result.setSpan(BackgroundColorSpan(highlightColor), spanStart, result.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            index = (end + END_MARKER.length).coerceAtMost(text.length)
        }
        return result
    }

    companion object {
        private const val START_MARKER = "<b>"
        private const val END_MARKER = "</b>"
    }
}
