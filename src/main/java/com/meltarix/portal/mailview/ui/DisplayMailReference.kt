/*
 * Binds MailViewFragment.displayMail to a given receiver so it can be passed around as a function
 * of one MailViewItem.
 */
package com.meltarix.portal.mailview.ui

import com.meltarix.portal.mailview.viewitem.MailViewItem
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DisplayMailReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        MailViewFragment::class.java,
        "displayMail",
        "displayMail(Lcom/meltarix/portal/mailview/viewitem/MailViewItem;)V",
        0,
    ),
    Function1<@JvmSuppressWildcards MailViewItem, Any?> {
    /**
     * Forwards the item unchanged; the receiver must be a MailViewFragment or the cast throws.
     */
    override fun invoke(mailViewItem: MailViewItem) {
        (this.receiver as MailViewFragment).displayMail(mailViewItem)
    }
}
