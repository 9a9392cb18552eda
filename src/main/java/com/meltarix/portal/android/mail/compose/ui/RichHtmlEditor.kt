/*
 * A RichEditor WebView that passes HTML through a RichHtmlTextHelper on every set and get. Bare
 * content gets a div wrapper on the way in, and that wrapper is removed on the way out. The class
 * also adds a caret-to-start command and focuses the editor on the first touch.
 */
package com.meltarix.portal.android.mail.compose.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.compose.runtime.internal.StabilityInferred
import jp.wasabeef.richeditor.RichEditor

@StabilityInferred(parameters = 0)
class RichHtmlEditor : RichEditor {
    /**
     * Each editor has its own helper, because the helper remembers whether it wrapped the last
     * content that was set.
     */
    private val richHtmlTextHelper = RichHtmlTextHelper()

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    override fun setHtml(contents: String?) {
        super.setHtml(richHtmlTextHelper.getRichHtmlToSet(contents))
    }

    override fun getHtml(): String {
        return richHtmlTextHelper.getRichHtml(super.getHtml())
    }

    /**
     * The script creates a range starting at offset 0 of RE.editor and makes it the only
     * selection, which puts the caret at the very start.
     */
    fun requestFocusAndMoveCaretToStartPosition() {
        requestFocus()
        exec(
            """function moveCaretToStartPosition() {
    const newRange = document.createRange();
    newRange.setStart(RE.editor, 0);
    const selection = window.getSelection();
    selection.removeAllRanges();
    selection.addRange(newRange);
}
moveCaretToStartPosition();"""
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A first ACTION_DOWN on an unfocused editor calls focusEditor. The event still reaches
        // super afterwards.
        if (!isFocused && event?.action == MotionEvent.ACTION_DOWN) {
            focusEditor()
        }
        return super.onTouchEvent(event)
    }
}
