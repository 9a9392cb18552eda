/*
 * Binds MailViewFragment.openSaveToCloudDialog to a receiver as a function taking one
 * AttachmentSaveToCloudEventData.
 */
package com.meltarix.portal.mailview.ui

import com.meltarix.portal.mailview.model.AttachmentSaveToCloudEventData
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OpenSaveToCloudDialogReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        MailViewFragment::class.java,
        "openSaveToCloudDialog",
        "openSaveToCloudDialog(Lcom/meltarix/portal/mailview/model/AttachmentSaveToCloudEventData;)V",
        0,
    ),
    Function1<@JvmSuppressWildcards AttachmentSaveToCloudEventData, Any?> {
    /**
     * Each call casts the stored receiver to MailViewFragment and hands it the event data; a
     * receiver of another type throws ClassCastException.
     */
    override fun invoke(eventData: AttachmentSaveToCloudEventData) {
        (this.receiver as MailViewFragment).openSaveToCloudDialog(eventData)
    }
}
