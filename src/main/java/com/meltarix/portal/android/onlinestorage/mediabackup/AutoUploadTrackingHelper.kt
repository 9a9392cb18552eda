package com.meltarix.portal.android.onlinestorage.mediabackup

import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions

/**
 * The auto-upload's tracking. Only the component and the classes it builds name it yet.
 */
class AutoUploadTrackingHelper(
    tracker: Tracker,
    trackerStore: TrackerStore,
    androidPermissions: AndroidPermissions,
    currentTime: CurrentTime,
)
