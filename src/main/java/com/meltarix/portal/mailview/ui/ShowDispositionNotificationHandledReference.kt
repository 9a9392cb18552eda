/*
 * Binds MailViewFragment.showDispositionNotificationHandled to a receiver as a function of one
 * Boolean.
 */
package com.meltarix.portal.mailview.ui

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowDispositionNotificationHandledReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        MailViewFragment::class.java,
        "showDispositionNotificationHandled",
        "showDispositionNotificationHandled(Z)V",
        0,
    ),
    Function1<@JvmSuppressWildcards Boolean, Any?> {
    /**
     * The isSent flag is passed straight to the fragment method.
     */
    override fun invoke(isSent: Boolean) {
        (this.receiver as MailViewFragment).showDispositionNotificationHandled(isSent)
    }
}
