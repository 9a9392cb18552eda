/*
 * Binds MailViewFragment.showDispositionNotification to a receiver as a function of one Boolean.
 */
package com.meltarix.portal.mailview.ui

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowDispositionNotificationReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        MailViewFragment::class.java,
        "showDispositionNotification",
        "showDispositionNotification(Z)V",
        0,
    ),
    Function1<@JvmSuppressWildcards Boolean, Any?> {
    /**
     * Forwards the show flag after casting the receiver.
     */
    override fun invoke(show: Boolean) {
        (this.receiver as MailViewFragment).showDispositionNotification(show)
    }
}
