/*
 * Binds MailViewFragment.displayPgpSignature to a receiver, turning it into a one-argument
 * function over PgpSignatureViewItem values.
 */
package com.meltarix.portal.mailview.ui

import com.meltarix.portal.mailview.viewitem.PgpSignatureViewItem
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 matches the single parameter in the descriptor, and MailViewFragment is named as the
 * class that owns the target method.
 */
internal class DisplayPgpSignatureReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        MailViewFragment::class.java,
        "displayPgpSignature",
        "displayPgpSignature(Lcom/meltarix/portal/mailview/viewitem/PgpSignatureViewItem;)V",
        0,
    ),
    Function1<@JvmSuppressWildcards PgpSignatureViewItem, Any?> {
    override fun invoke(viewItem: PgpSignatureViewItem) {
        (this.receiver as MailViewFragment).displayPgpSignature(viewItem)
    }
}
