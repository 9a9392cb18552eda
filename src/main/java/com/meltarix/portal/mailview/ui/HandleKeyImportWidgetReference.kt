/*
 * Binds MailViewFragment.handleKeyImportWidget to a receiver so a PublicKeyImportWidgetItem
 * consumer can be passed in place of the fragment method.
 */
package com.meltarix.portal.mailview.ui

import com.meltarix.portal.mailview.viewitem.PublicKeyImportWidgetItem
import kotlin.jvm.internal.FunctionReferenceImpl

internal class HandleKeyImportWidgetReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        MailViewFragment::class.java,
        "handleKeyImportWidget",
        "handleKeyImportWidget(Lcom/meltarix/portal/mailview/viewitem/PublicKeyImportWidgetItem;)V",
        0,
    ),
    Function1<@JvmSuppressWildcards PublicKeyImportWidgetItem, Any?> {
    /**
     * Each call casts the receiver to MailViewFragment and passes the widget item through
     * unchanged; a receiver of any other type throws ClassCastException.
     */
    override fun invoke(publicKeyImportWidgetItem: PublicKeyImportWidgetItem) {
        (this.receiver as MailViewFragment).handleKeyImportWidget(publicKeyImportWidgetItem)
    }
}
