package com.meltarix.portal.android.mail.tracking

import android.content.Context
import com.meltarix.portal.android.mail.tracking.endpoints.InfOnlineTrackerEndpoint
import com.meltarix.portal.android.mail.tracking.endpoints.TrackerEndpoint
import de.infonline.lib.IOLSession
import de.infonline.lib.IOLSessionType
import timber.log.Timber

/**
 * Reach measurement through the INFOnline session of the app's session type. The session is set up
 * once by [init]; activities start and stop it only while reach tracking is enabled.
 */
class InfOnlineReachTracker(private val moduleAdapter: TrackingModuleAdapter) : ReachTracker {

    /**
     * The pixel endpoint for reach events. The session type is read from the app info on first use.
     */
    val trackerEndpoint: TrackerEndpoint by lazy {
        InfOnlineTrackerEndpoint(moduleAdapter.appInfo.ioLSessionType)
    }

    override fun onActivityStart() {
        if (isEnabled) {
            sessionType?.let { IOLSession.getSessionForType(it).startSession() }
        }
    }

    override fun onActivityStop() {
        sessionType?.let { IOLSession.getSessionForType(it).stopSession() }
    }

    companion object {
        @Volatile
        private var sessionType: IOLSessionType? = null

        @Volatile
        private var isEnabled = false

        /**
         * Sets up the session of the given type for the app; with enabled false the session is
         * set up but never started.
         */
        @JvmStatic
        fun init(context: Context, appName: String, iolSessionType: IOLSessionType, enabled: Boolean) {
            Timber.d("init reach tracking %s, enabled %s", iolSessionType, enabled)
            IOLSession.getSessionForType(iolSessionType).initIOLSession(context.applicationContext, appName, false)
            sessionType = iolSessionType
            isEnabled = enabled
            if (!enabled) {
                IOLSession.getSessionForType(iolSessionType).stopSession()
            }
        }
    }
}
