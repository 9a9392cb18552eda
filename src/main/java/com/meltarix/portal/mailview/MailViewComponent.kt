/*
 * The contract of the viewer's object graph. getContext exposes a Context, and each inject
 * overload fills the injected fields of one screen or factory type. An object's inject call has to
 * run before that object reads those fields.
 */
package com.meltarix.portal.mailview

import android.content.Context
import com.meltarix.portal.mailview.mailheader.RfcHeaderDialogFragment
import com.meltarix.portal.mailview.ui.MailViewActivity
import com.meltarix.portal.mailview.ui.MailViewActivityViewModelFactory
import com.meltarix.portal.mailview.ui.MailViewFragment
import com.meltarix.portal.mailview.ui.MailViewFragmentViewModelFactory
import com.meltarix.portal.mailview.ui.UnsubscribeConsentDialogFragment

/** What the viewer module hands to its screens. */
interface MailViewComponent {
    fun getContext(): Context

    /**
     * The overload used is chosen by the argument's static type.
     */
    fun inject(mailViewFragmentViewModelFactory: MailViewFragmentViewModelFactory)

    fun inject(mailViewActivityViewModelFactory: MailViewActivityViewModelFactory)

    fun inject(mailViewActivity: MailViewActivity)

    fun inject(mailViewFragment: MailViewFragment)

    fun inject(unsubscribeConsentDialogFragment: UnsubscribeConsentDialogFragment)

    fun inject(rfcHeaderDialogFragment: RfcHeaderDialogFragment)
}
