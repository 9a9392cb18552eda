/*
 * Binds MailViewFragment.onSmartHeaderLiveData to a receiver, so SmartHeaderFragmentData updates
 * reach the fragment through a one-argument function.
 */
package com.meltarix.portal.mailview.ui

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnSmartHeaderLiveDataReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        MailViewFragment::class.java,
        "onSmartHeaderLiveData",
        "onSmartHeaderLiveData(Lcom/meltarix/portal/mailview/ui/SmartHeaderFragmentData;)V",
        0,
    ),
    Function1<@JvmSuppressWildcards SmartHeaderFragmentData, Any?> {
    /**
     * Casts the receiver and forwards the data unchanged.
     */
    override fun invoke(data: SmartHeaderFragmentData) {
        (this.receiver as MailViewFragment).onSmartHeaderLiveData(data)
    }
}
