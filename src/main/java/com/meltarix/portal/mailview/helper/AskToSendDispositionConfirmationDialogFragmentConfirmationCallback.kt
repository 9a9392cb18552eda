package com.meltarix.portal.mailview.helper

/** The host of the read-receipt question: send the receipt or deny it. */
interface AskToSendDispositionConfirmationDialogFragmentConfirmationCallback {
    fun onSendDispositionNotification()

    fun onDenyDispositionNotification()
}
