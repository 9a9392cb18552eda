/*
 * Binds MailViewFragment.onItemClicked to a receiver as a five-argument function that carries
 * attachment, account and mail ids, plus a file name and a content type.
 */
package com.meltarix.portal.mailview.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 5 and the descriptor JJJ, String, String describe three long ids followed by two strings,
 * and these must stay in step with invoke.
 */
internal class OnItemClickedReference(receiver: Any?) :
    FunctionReferenceImpl(
        5,
        receiver,
        MailViewFragment::class.java,
        "onItemClicked",
        "onItemClicked(JJJLjava/lang/String;Ljava/lang/String;)V",
        0,
    ),
    Function5<@JvmSuppressWildcards Long, @JvmSuppressWildcards Long, @JvmSuppressWildcards Long, @JvmSuppressWildcards String?, @JvmSuppressWildcards String, Any?> {
    /**
     * Arguments are forwarded in order. Only fileName may be null.
     */
    override fun invoke(
        attachmentId: Long,
        accountId: Long,
        mailId: Long,
        fileName: String?,
        contentType: String,
    ) {
        (this.receiver as MailViewFragment).onItemClicked(attachmentId, accountId, mailId, fileName, contentType)
    }
}
