package com.meltarix.portal.ui.foldermanagement.view

/** Told when the user let go of a folder row that was dragged to a new place. */
interface ItemMoveCallback {
    fun moveDone()
}
