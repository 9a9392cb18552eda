package com.meltarix.portal.mailview.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 5 and the signature string must match onItemClicked: three longs, then two strings.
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
     * Arguments are forwarded in order. Only p4 may be null.
     */
    override fun invoke(
        p1: Long,
        p2: Long,
        p3: Long,
        p4: String?,
        p5: String,
    ) {
        (this.receiver as MailViewFragment).onItemClicked(p1, p2, p3, p4, p5)
    }
}
