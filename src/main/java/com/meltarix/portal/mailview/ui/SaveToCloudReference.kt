/*
 * Wraps a MailViewFragment as a five-argument function object. invoke casts the stored receiver
 * and passes all five arguments on unchanged, so a receiver of any other type fails with
 * ClassCastException.
 */
package com.meltarix.portal.mailview.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/*
 * Bound reference to [MailViewFragment.onSaveToCloudClicked], handed to the attachment list as its save-to-cloud callback.
 */
internal class SaveToCloudReference(
        receiver: Any?
) : FunctionReferenceImpl(5, receiver, MailViewFragment::class.java, "onSaveToCloudClicked", "onSaveToCloudClicked(JLjava/lang/String;Ljava/lang/String;Ljava/lang/String;I)V", 0),
    Function5<Long, String, String, String, Int, Any?> {

    /**
     * Returns Unit, which satisfies the Any? result type that Function5 declares.
     */
    override fun invoke(attachmentId: Long, attachmentUri: String, attachmentName: String, temporaryUri: String, position: Int) {
        (receiver as MailViewFragment).onSaveToCloudClicked(attachmentId, attachmentUri, attachmentName, temporaryUri, position)
    }
}
