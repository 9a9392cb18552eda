/*
 * Every sendEvent overload wraps its argument into an AppMonEvent and funnels it into
 * sendEvent(AppMonEvent). That method is the one place where the feature check guards AppMon.send.
 */
package com.meltarix.portal.appmon

import com.meltarix.portal.android.lib.appmon.AppMon
import com.meltarix.portal.android.lib.appmon.events.AppMonEvent
import com.meltarix.portal.android.lib.appmon.events.ErrorEventName
import com.meltarix.portal.android.lib.appmon.events.MonitoringEventName
import com.meltarix.portal.android.lib.appmon.events.SingleDurationEvent
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import javax.inject.Inject

/**
 * The mail app's door to app monitoring: events are sent only while the APP_MON feature is on,
 * checked at each event.
 */
class MailAppMonProxy @Inject constructor(
    private val appMon: AppMon,
    private val featureManager: FeatureManager,
) {
    fun sendEvent(monitoringEventName: MonitoringEventName) = sendEvent(AppMonEvent.Monitoring(monitoringEventName))

    /**
     * This also gives Java callers a one-argument form, which sends the error with a null reason.
     */
    @JvmOverloads
    fun sendEvent(errorEventName: ErrorEventName, reason: String? = null) = sendEvent(AppMonEvent.Error(errorEventName, reason))

    /**
     * The upcast picks the AppMonEvent overload; without it, this call would resolve to itself and
     * recurse.
     */
    fun sendEvent(singleDurationEvent: SingleDurationEvent) = sendEvent(singleDurationEvent as AppMonEvent)

    fun sendEvent(event: AppMonEvent) {
        if (featureManager.isFeatureEnabled(FeatureEnum.APP_MON)) {
            appMon.send(event)
        }
    }
}
