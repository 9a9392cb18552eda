/*
 * Binds MailViewFragment.displayBody to a receiver, exposing it as a function that takes one
 * MailBodyItem.
 */
package com.meltarix.portal.mailview.ui

import com.meltarix.portal.mailview.viewitem.MailBodyItem
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The descriptor string gives the target's JVM signature: one MailBodyItem parameter and a void
 * return.
 */
internal class DisplayBodyReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        MailViewFragment::class.java,
        "displayBody",
        "displayBody(Lcom/meltarix/portal/mailview/viewitem/MailBodyItem;)V",
        0,
    ),
    Function1<@JvmSuppressWildcards MailBodyItem, Any?> {
    override fun invoke(mailBodyItem: MailBodyItem) {
        (this.receiver as MailViewFragment).displayBody(mailBodyItem)
    }
}
