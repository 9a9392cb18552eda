package com.meltarix.portal.trackandtrace.ui

import androidx.fragment.app.Fragment
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.mail.tracking.Tracker
import javax.inject.Inject

/**
 * The order smart view shown above a shopping mail; the app component fills in its members.
 */
class TnTSmartViewFragment : Fragment() {

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var tnTSmartViewFragmentViewModelFactory: TnTSmartViewFragmentViewModelFactory

    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher
}
