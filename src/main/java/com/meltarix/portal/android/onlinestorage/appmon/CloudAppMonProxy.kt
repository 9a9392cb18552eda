package com.meltarix.portal.android.onlinestorage.appmon

import com.meltarix.portal.android.lib.appmon.AppMon
import com.meltarix.portal.android.lib.appmon.events.AppMonEvent
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig

/**
 * Sends the cloud's app-monitoring events, while the remote app settings have monitoring on.
 */
class CloudAppMonProxy(
    private val appMon: AppMon,
    private val monitoringConfig: MonitoringConfig,
) {

    fun send(event: AppMonEvent) {
        if (monitoringConfig.isEnabled) {
            appMon.send(event)
        }
    }
}
