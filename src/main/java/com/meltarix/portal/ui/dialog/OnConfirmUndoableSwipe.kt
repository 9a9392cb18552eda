package com.meltarix.portal.ui.dialog

/** The host of [ConfirmNotUndoableSwipe2DeleteDialog]: the user confirmed deleting the swiped mail, or kept it. */
interface OnConfirmUndoableSwipe {
    fun swipeConfirmed(mailId: Long)

    fun abortDeletion(mailId: Long)
}
