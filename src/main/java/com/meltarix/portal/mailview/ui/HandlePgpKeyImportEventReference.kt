/*
 * Binds MailViewFragment.handlePgpKeyImportEvent to a receiver as a function of one
 * MailViewPublicKeyAttachmentEvent.
 */
package com.meltarix.portal.mailview.ui

import com.meltarix.portal.mailview.model.MailViewPublicKeyAttachmentEvent
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The descriptor names the model package event type as the only parameter and a void return, which
 * matches the invoke override below.
 */
internal class HandlePgpKeyImportEventReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        MailViewFragment::class.java,
        "handlePgpKeyImportEvent",
        "handlePgpKeyImportEvent(Lcom/meltarix/portal/mailview/model/MailViewPublicKeyAttachmentEvent;)V",
        0,
    ),
    Function1<@JvmSuppressWildcards MailViewPublicKeyAttachmentEvent, Any?> {
    override fun invoke(event: MailViewPublicKeyAttachmentEvent) {
        (this.receiver as MailViewFragment).handlePgpKeyImportEvent(event)
    }
}
