/*
 * Pairs each activity's resume with its pause through a shared TimeTracker and turns the measured
 * span into a duration event named after the activity class. Of the lifecycle callbacks, only
 * resume and pause do anything; all the others are empty.
 */
package com.meltarix.portal.tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.appmon.events.SingleDurationEvent
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.consents.ConsentStatusProvider
import com.meltarix.portal.consents.TracoFlag
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.util.TimeTracker
import dagger.Lazy

/**
 * Measures how long each screen stays in front (resume to pause) and reports it to app monitoring, when the
 * feature is on and no user objected to performance tracing.
 */
class ActivityScreenTimeTracker(
    private val featureManager: FeatureManager,
    private val timeTracker: TimeTracker,
    private val tracker: Lazy<Tracker>,
    private val mailAppMonProxy: MailAppMonProxy,
    private val consentStatusProvider: ConsentStatusProvider,
    private val preferences: Preferences,
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityResumed(activity: Activity) {
        // The timer label uses the instance's identity hash, so two open instances of the same
        // screen class don't share one timer.
        timeTracker.trackStart(label(activity))
    }

    override fun onActivityPaused(activity: Activity) {
        // Timing is ended on every pause, whether or not an event is sent; a duration of zero or
        // less is dropped.
        val duration = timeTracker.trackEnd(label(activity))
        if (duration > 0 && isTracingAllowed()) {
            // The event name uses the class name instead of the hash, for example
            // screen_time_MainActivity, so events from every instance of a screen are grouped
            // together.
            mailAppMonProxy.sendEvent(SingleDurationEvent("${EVENT_PREFIX}${activity.javaClass.simpleName}", duration))
        }
    }

    /**
     * All three must hold. With no accounts set up, a disabled APP_MON feature, or any user opted
     * out of performance tracing, nothing is sent.
     */
    private fun isTracingAllowed(): Boolean =
        preferences.accounts.isNotEmpty() &&
            featureManager.isFeatureEnabled(FeatureEnum.APP_MON) &&
            !consentStatusProvider.hasAnyUserOptedOut(TracoFlag.APPMON_PERFORMANCE_TRACING)

    /**
     * For example screen_time_12345678. It shares its prefix with the event names but ends in a
     * number, not a class name.
     */
    private fun label(activity: Activity) = "$EVENT_PREFIX${System.identityHashCode(activity)}"

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    private companion object {
        const val EVENT_PREFIX = "screen_time_"
    }
}
