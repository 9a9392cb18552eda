package com.meltarix.portal.mailview

import android.content.Context
import com.meltarix.portal.mailview.ui.MailViewFragmentViewModelFactory

/** What the viewer module hands to its screens. */
interface MailViewComponent {
    fun getContext(): Context

    fun inject(mailViewFragmentViewModelFactory: MailViewFragmentViewModelFactory)
}
