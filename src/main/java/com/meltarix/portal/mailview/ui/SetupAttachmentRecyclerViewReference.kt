/*
 * Binds MailViewFragment.setupAttachmentRecyclerView to a receiver as a function taking a list of
 * MailViewAttachmentListItemRepresentation.
 */
package com.meltarix.portal.mailview.ui

import com.meltarix.portal.mailview.model.MailViewAttachmentListItemRepresentation
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The descriptor names java.util.List because the JVM signature does not carry the element type;
 * the Kotlin type argument appears only in Function1.
 */
internal class SetupAttachmentRecyclerViewReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        MailViewFragment::class.java,
        "setupAttachmentRecyclerView",
        "setupAttachmentRecyclerView(Ljava/util/List;)V",
        0,
    ),
    Function1<@JvmSuppressWildcards List<MailViewAttachmentListItemRepresentation>, Any?> {
    override fun invoke(attachmentListItemRepresentation: List<MailViewAttachmentListItemRepresentation>) {
        (this.receiver as MailViewFragment).setupAttachmentRecyclerView(attachmentListItemRepresentation)
    }
}
