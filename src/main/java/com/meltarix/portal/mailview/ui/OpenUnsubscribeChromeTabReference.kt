/*
 * Binds MailViewFragment.openUnsubscribeChromeTab to a receiver as a function of one String.
 */
package com.meltarix.portal.mailview.ui

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OpenUnsubscribeChromeTabReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        MailViewFragment::class.java,
        "openUnsubscribeChromeTab",
        "openUnsubscribeChromeTab(Ljava/lang/String;)V",
        0,
    ),
    Function1<@JvmSuppressWildcards String, Any?> {
    /**
     * The URI string reaches the fragment method without any parsing or checks.
     */
    override fun invoke(unsubscribeUri: String) {
        (this.receiver as MailViewFragment).openUnsubscribeChromeTab(unsubscribeUri)
    }
}
