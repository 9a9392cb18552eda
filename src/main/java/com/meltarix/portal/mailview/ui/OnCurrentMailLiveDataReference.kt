/*
 * Binds MailViewFragment.onCurrentMailLiveData to a receiver as a function of one nullable Mail.
 */
package com.meltarix.portal.mailview.ui

import com.meltarix.portal.android.mail.commons.core.Mail
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnCurrentMailLiveDataReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        MailViewFragment::class.java,
        "onCurrentMailLiveData",
        "onCurrentMailLiveData(Lcom/meltarix/portal/android/mail/commons/core/Mail;)V",
        0,
    ),
    Function1<@JvmSuppressWildcards Mail?, Any?> {
    /**
     * A null mail is forwarded as is, so the fragment method decides what an absent mail means.
     */
    override fun invoke(mail: Mail?) {
        (this.receiver as MailViewFragment).onCurrentMailLiveData(mail)
    }
}
