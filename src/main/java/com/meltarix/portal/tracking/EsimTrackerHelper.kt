/*
 * Reports the device's eSIM operating system version as a tracker pixel from a background
 * coroutine. Each call checks the Android version, whether eUICC is enabled and a time gate. After
 * a pixel is sent, calls within the next day return without tracking.
 */
package com.meltarix.portal.tracking

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.telephony.euicc.EuiccManager
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.util.BuildVersionProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.days

@SuppressLint("NewApi")
class EsimTrackerHelper(
    private val context: Context,
    private val tracker: Tracker,
    private val timeRetriever: TimeRetriever,
    private val buildVersionProvider: BuildVersionProvider,
    backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    private val scope = CoroutineScope(backgroundDispatcher)
    private val euiccManager: EuiccManager by lazy { context.getSystemService(Context.EUICC_SERVICE) as EuiccManager }
    /**
     * Starts at 0, so the first call passes the time check; it is moved one day ahead after each
     * submitted pixel.
     */
    private var earliestTrackingTime = 0L

    fun trackEsimCapabilities() {
        scope.launch {
            // The version check comes first and short-circuits, so the lazy EuiccManager is only
            // fetched on P or newer.
            if (buildVersionProvider.provideBuildVersion() < Build.VERSION_CODES.P
                || !euiccManager.isEnabled
                || !isNotTimedOut()
            ) return@launch

            val model = euiccManager.euiccInfo?.osVersion ?: "unknown"
            // OS versions longer than 32 characters are reported as unknown
            val limited = (if (model.length > 32) null else model) ?: "unknown"
            tracker.submitPixel(MailTrackerSections.ESIM_CAPABILITIES, "errtype=$limited")
            // For example, a pixel sent at time T blocks further pixels until T + 86,400,000 ms.
            earliestTrackingTime = timeRetriever.currentTimeMillis + 1.days.inWholeMilliseconds
        }
    }

    private fun isNotTimedOut(): Boolean {
        return timeRetriever.currentTimeMillis >= earliestTrackingTime
    }
}
