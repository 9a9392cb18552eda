/*
 * A target operation activity whose only change is reporting the system target list tracker
 * section.
 */
package com.meltarix.portal.android.onlinestorage.activity

import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection

class SystemSharingActivity : TargetOperationActivity() {

    override fun getPixel(): TrackerSection {
        return TrackerSection.PI_TARGET_LIST_SYSTEM
    }
}
