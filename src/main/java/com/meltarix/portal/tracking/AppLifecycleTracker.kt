package com.meltarix.portal.tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import dagger.Lazy
import javax.inject.Inject

/**
 * Sends the app state pixel each time the app comes to the foreground, for the last used account,
 * labelled with the screen that brought it there. As a process lifecycle observer it sees the app
 * come to the foreground; as activity callbacks it notes which activity started last.
 */
class AppLifecycleTracker @Inject constructor(
    private val tracker: Lazy<Tracker>,
) : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    @Volatile
    private var lastStartedActivity: String? = null

    override fun onStart(owner: LifecycleOwner) {
        tracker.get().submitPixel(TrackerSection.APP_STATES, lastStartedActivity?.let { "$LABEL_SCREEN$it" })
    }

    override fun onActivityStarted(activity: Activity) {
        lastStartedActivity = activity.javaClass.simpleName
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    private companion object {
        const val LABEL_SCREEN = "screen="
    }
}
