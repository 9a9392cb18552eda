package com.meltarix.portal.ui.dialog

/** The host of [ConfirmNotUndoableSwipe2DeleteDialog]: the user confirmed deleting the swiped mail. */
interface OnConfirmUndoableSwipe {
    fun swipeConfirmed(mailId: Long)
}
