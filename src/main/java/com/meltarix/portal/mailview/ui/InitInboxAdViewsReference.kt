/*
 * Binds MailViewFragment.initInboxAdViews to a receiver, so the ad view setup can be supplied as a
 * function of one InboxAdViewItem.
 */
package com.meltarix.portal.mailview.ui

import com.meltarix.portal.mailview.viewitem.InboxAdViewItem
import kotlin.jvm.internal.FunctionReferenceImpl

internal class InitInboxAdViewsReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        MailViewFragment::class.java,
        "initInboxAdViews",
        "initInboxAdViews(Lcom/meltarix/portal/mailview/viewitem/InboxAdViewItem;)V",
        0,
    ),
    Function1<@JvmSuppressWildcards InboxAdViewItem, Any?> {
    /**
     * Forwards the item after casting the receiver to MailViewFragment.
     */
    override fun invoke(inboxAdViewItem: InboxAdViewItem) {
        (this.receiver as MailViewFragment).initInboxAdViews(inboxAdViewItem)
    }
}
