package com.meltarix.portal.android.mail.netid

import com.meltarix.portal.android.mail.tracking.Tracker

/**
 * What the host app supplies to the netID module (NetIdModule.init).
 */
interface NetIdModuleAdapter {
    /** The host's tracker, which the sign-in's ViewModel factory takes. */
    val tracker: Tracker
}
