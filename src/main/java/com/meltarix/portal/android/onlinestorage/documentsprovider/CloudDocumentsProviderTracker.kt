package com.meltarix.portal.android.onlinestorage.documentsprovider

import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import timber.log.Timber

/**
 * Tracking for the system file picker: the picker can start the provider before the cloud module exists, so
 * a pixel is sent only once the module's component is there.
 */
class CloudDocumentsProviderTracker {

    fun sendPixelIfPossible(trackerSection: TrackerSection, label: String? = null) {
        try {
            ComponentProvider.getApplicationComponent().tracker.callTracker(trackerSection, label)
        } catch (exception: IllegalStateException) {
            Timber.w("No pixel for %s, the cloud module is not created yet", trackerSection)
        }
    }
}
