package com.meltarix.portal.mailview.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/*
 * Bound reference to [MailViewFragment.onSaveToFileClicked], handed to the attachment list as its save-to-file callback.
 */
internal class SaveToFileReference(
        receiver: Any?
) : FunctionReferenceImpl(2, receiver, MailViewFragment::class.java, "onSaveToFileClicked", "onSaveToFileClicked(JI)V", 0),
    Function2<Long, Int, Any?> {

    /**
     * The receiver must be a MailViewFragment, otherwise this cast throws ClassCastException.
     */
    override fun invoke(attachmentId: Long, position: Int) {
        (receiver as MailViewFragment).onSaveToFileClicked(attachmentId, position)
    }
}
