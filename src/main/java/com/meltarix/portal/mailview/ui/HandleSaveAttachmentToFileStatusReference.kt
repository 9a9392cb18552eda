/*
 * Binds MailViewFragment.handleSaveAttachmentToFileStatus to a receiver as a function of a
 * nullable AttachmentStatusAndPosition, built on AdaptedFunctionReference.
 */
package com.meltarix.portal.mailview.ui

import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Unlike the FunctionReferenceImpl-based references, the descriptor here declares a kotlin.Unit
 * return instead of void.
 */
internal class HandleSaveAttachmentToFileStatusReference(receiver: Any?) :
    AdaptedFunctionReference(
        1,
        receiver,
        MailViewFragment::class.java,
        "handleSaveAttachmentToFileStatus",
        "handleSaveAttachmentToFileStatus(Lcom/meltarix/portal/mailview/ui/AttachmentStatusAndPosition;)Lkotlin/Unit;",
        8,
    ),
    Function1<@JvmSuppressWildcards AttachmentStatusAndPosition?, Any?> {
    /**
     * A null status is passed straight through to the fragment method, with no check at this
     * point.
     */
    override fun invoke(attachmentStatusAndPosition: AttachmentStatusAndPosition?) {
        (this.receiver as MailViewFragment).handleSaveAttachmentToFileStatus(attachmentStatusAndPosition)
    }
}
