package com.meltarix.portal.tracking

import com.meltarix.portal.android.mail.tracking.Tracker
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The application holds one per process (injected into MailApplication) over the pixel tracker.
 */
@Singleton
class ActivityLifecycleTracker @Inject constructor(
    private val tracker: Tracker,
)
