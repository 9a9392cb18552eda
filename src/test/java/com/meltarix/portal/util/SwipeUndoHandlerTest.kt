package com.meltarix.portal.util

import org.junit.Assert.assertEquals
import org.junit.Test

/** Swipe delete with undo: swipes while the undo bar shows join one undo; a new bar starts afresh. */
class SwipeUndoHandlerTest {
    private var shown: List<Long> = emptyList()
    private val handler = SwipeUndoHandler(object : SwipeUndoHandler.SwipeUndoHandlerCallback<Long> {
        override fun isUndoUiCurrentlyShown() = shown.isNotEmpty()

        override fun showUndoUi(undoables: List<Long>) {
            shown = undoables
        }
    })

    @Test
    fun swipesJoinTheShownUndoAndStartAfreshOnceItIsGone() {
        handler.addUndoable(1)
        handler.addUndoable(2)
        assertEquals(listOf(1L, 2L), shown)
        shown = emptyList() // the undo bar timed out
        handler.addUndoable(3)
        assertEquals(listOf(3L), shown)
        // executed or dropped undos are not offered again, even while the bar still shows
        handler.discardUndos()
        handler.addUndoable(4)
        assertEquals(listOf(4L), shown)
    }
}
