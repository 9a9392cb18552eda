/*
 * Binds MailViewFragment.showLongSnackBar to a receiver as a function of one Int string resource.
 */
package com.meltarix.portal.mailview.ui

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowLongSnackBarReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        MailViewFragment::class.java,
        "showLongSnackBar",
        "showLongSnackBar(I)V",
        0,
    ),
    Function1<@JvmSuppressWildcards Int, Any?> {
    /**
     * Casts the receiver and forwards the resource value.
     */
    override fun invoke(stringRes: Int) {
        (this.receiver as MailViewFragment).showLongSnackBar(stringRes)
    }
}
