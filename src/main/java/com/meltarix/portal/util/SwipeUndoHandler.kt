package com.meltarix.portal.util

/**
 * Collects the undoable actions of swipes for one undo offer: while the callback's undo UI is
 * shown, each new swipe joins the offered ones; once the UI is gone, the next swipe starts a new
 * offer. [discardUndos] forgets the collected actions (after they were executed or dropped).
 */
class SwipeUndoHandler<T>(private val callback: SwipeUndoHandlerCallback<T>) {

    interface SwipeUndoHandlerCallback<T> {
        fun isUndoUiCurrentlyShown(): Boolean

        fun showUndoUi(undoables: List<T>)
    }

    private val undoables = mutableListOf<T>()

    fun addUndoable(undoable: T) {
        if (!callback.isUndoUiCurrentlyShown()) {
            undoables.clear()
        }
        undoables.add(undoable)
        callback.showUndoUi(undoables.toList())
    }

    fun discardUndos() {
        undoables.clear()
    }
}
