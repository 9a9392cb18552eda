/*
 * Binds MailViewFragment.setLoadExternalContent to a receiver as a function of one Boolean.
 */
package com.meltarix.portal.mailview.ui

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SetLoadExternalContentReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        MailViewFragment::class.java,
        "setLoadExternalContent",
        "setLoadExternalContent(Z)V",
        0,
    ),
    Function1<@JvmSuppressWildcards Boolean, Any?> {
    /**
     * Forwards the flag unchanged after casting the receiver.
     */
    override fun invoke(shouldLoad: Boolean) {
        (this.receiver as MailViewFragment).setLoadExternalContent(shouldLoad)
    }
}
