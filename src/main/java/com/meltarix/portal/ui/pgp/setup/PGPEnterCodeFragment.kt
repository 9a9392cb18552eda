package com.meltarix.portal.ui.pgp.setup

import androidx.fragment.app.Fragment
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.push.PlayStoreAvailabilityHelper
import javax.inject.Inject

/**
 * The step of the encryption setup where the activation code is entered. Only the component
 * names it so far; it holds the members the component gives it.
 */
class PGPEnterCodeFragment : Fragment() {

    @Inject
    lateinit var playStoreAvailabilityHelper: PlayStoreAvailabilityHelper

    @Inject
    lateinit var trackerHelper: Tracker
}
