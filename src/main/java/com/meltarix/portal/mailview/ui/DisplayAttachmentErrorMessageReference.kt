/*
 * Binds MailViewFragment.displayAttachmentErrorMessage to a receiver as a one-argument function
 * taking an Int resource value.
 */
package com.meltarix.portal.mailview.ui

import kotlin.jvm.internal.FunctionReferenceImpl

internal class DisplayAttachmentErrorMessageReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        MailViewFragment::class.java,
        "displayAttachmentErrorMessage",
        "displayAttachmentErrorMessage(I)V",
        0,
    ),
    Function1<@JvmSuppressWildcards Int, Any?> {
    /**
     * Casts the stored receiver to MailViewFragment on every call, so a receiver of any other type
     * throws ClassCastException.
     */
    override fun invoke(errorMessageResource: Int) {
        (this.receiver as MailViewFragment).displayAttachmentErrorMessage(errorMessageResource)
    }
}
