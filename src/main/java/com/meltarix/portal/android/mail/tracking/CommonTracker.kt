/*
 * Sends tracking pixels to a list of tracker endpoints, running the work on coroutines on the IO
 * dispatcher. The submitPixel overloads check the section on the caller's thread. They then use
 * the module adapter inside a coroutine to find which account the pixel belongs to. The other
 * entry points forward to submitPixel or go straight to callTrackerInBackground. That method calls
 * each endpoint in list order and then starts the worker thread. Custom URLs skip the endpoints
 * and go directly onto the worker queue.
 */
package com.meltarix.portal.android.mail.tracking

import android.content.Context
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.lib.tracking.TrackerCommon
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo
import com.meltarix.portal.android.mail.tracking.endpoints.TrackerEndpoint
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import java.net.URI
import java.net.URISyntaxException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class CommonTracker(
    private val applicationContext: Context,
    private val moduleAdapter: TrackingModuleAdapter,
    private val trackerEndpoints: List<TrackerEndpoint>,
) : Tracker, CoroutineScope {

    /**
     * Every launch in this class runs on the IO dispatcher. The scope holds no Job, so its
     * coroutines are not cancelled as a group and have no parent to report failures to.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO
    override fun callAccountIndependentTracker(trackerSection: HostTrackerSection) {
        // Forwards to the two-argument submitPixel, which uses the last used account when at least
        // one account exists.
        submitPixel(trackerSection = trackerSection, label = null)
    }

    override fun callAccountIndependentTracker(trackerSection: HostTrackerSection, label: String?) {
        submitPixel(trackerSection = trackerSection, label = label)
    }

    override fun callTracker(accountId: Long, trackerSection: HostTrackerSection) {
        Timber.w("callTracker %s, %s", accountId, trackerSection)
        // The named arguments select the account-id submitPixel overload, and tracking2Info takes
        // its empty default.
        submitPixel(trackerSection = trackerSection, label = null, accountId = accountId)
    }

    override fun callTracker(
        trackingAccountInfo: TrackingAccountInfo,
        trackerSection: HostTrackerSection,
        label: String?,
    ) {
        // Skips validate and any account lookup, so the given account goes to the endpoints as is.
        callTrackerInBackground(applicationContext, trackingAccountInfo, trackerSection, label)
    }

    override fun callTracker(accountId: Long, trackerSection: HostTrackerSection, label: String?) {
        Timber.v(
            "callTracker %s, %s, %s",
            accountId,
            trackerSection,
            label,
        )
        submitPixel(
            accountId = accountId,
            trackerSection = trackerSection,
            label = label,
        )
    }

    override fun callIndexPixel(context: Context) {
        Timber.v("callIndexPixel")
        // The adapter is read inside the coroutine, so callIndexPixel returns before any account
        // lookup happens.
        launch {
            if (moduleAdapter.appInfo.hasAtLeastOneAccount) {
                val trackingAccountInfo = moduleAdapter.lastUsedAccountInfo
                // labels stays null when there is no last used account, so the index pixel is then
                // sent with neither an account nor a label.
                val labels = trackingAccountInfo?.let {
                    moduleAdapter.constructIndexPixelParametersLabel(
                        accountInfo = it,
                        deviceInfo = moduleAdapter.deviceInfo,
                    )
                }

                callTrackerInBackground(
                    context,
                    trackingAccountInfo,
                    TrackerSection.INDEX,
                    labels,
                )
                // callTrackerInBackground starts its own launch, so the index pixel and this check
                // run as separate coroutines and their endpoint calls may interleave.
                trackPlayServiceAvailability(context, trackingAccountInfo)
            } else {
                callTrackerInBackground(
                    context,
                    null,
                    TrackerSection.INDEX,
                    null,
                )

                trackPlayServiceAvailability(context, null)
            }
        }
    }

    private fun trackPlayServiceAvailability(
        context: Context,
        trackingAccountInfo: TrackingAccountInfo?,
    ) {
        // The PLAY_SERVICE_DISABLED pixel goes out only when Play Services are missing, and it
        // carries an empty label rather than null.
        if (moduleAdapter.isGooglePlayServiceMissing) {
            callTrackerInBackground(
                context,
                trackingAccountInfo,
                TrackerSection.PLAY_SERVICE_DISABLED,
                "",
            )
        }
    }

    /**
     * @see Tracker.submitPixel
     */
    override fun submitPixel(trackerSection: HostTrackerSection, label: String?) {
        // Runs before launch, so a section containing "%" throws IllegalArgumentException straight
        // to the caller rather than inside a coroutine.
        validate(trackerSection)
        launch {
            // This try covers only the account lookup and the hand-off. Endpoint failures happen
            // in the separate coroutine that callTrackerInBackground launches on this scope.
            try {
                val trackingAccountInfo = if (moduleAdapter.appInfo.hasAtLeastOneAccount) {
                    moduleAdapter.lastUsedAccountInfo
                } else {
                    null
                }
                callTrackerInBackground(
                    applicationContext,
                    trackingAccountInfo,
                    trackerSection,
                    label,
                )
            } catch (exception: Exception) {
                Timber.d(
                    exception,
                    "Can not call tracker.",
                )
            }
        }
    }

    /**
     * @see Tracker.submitPixel
     */
    override fun submitPixel(
        accountId: Long,
        trackerSection: HostTrackerSection,
        label: String?,
        tracking2Info: List<AdditionalTracking2Info>,
    ) {
        validate(trackerSection)
        launch {
            try {
                // Example: accountId 42 loads that account, and -100 takes the last used one. A
                // value of 0 or any other negative number falls back to the default account, or to
                // null when no account exists.
                val trackingAccountInfo = when {
                    accountId > 0 -> {
                        moduleAdapter.getTrackingAccountInfo(
                            accountId,
                        )
                    }

                    // -100 selects the last used account
                    accountId == -100L -> {
                        moduleAdapter.lastUsedAccountInfo
                    }

                    moduleAdapter.appInfo.hasAtLeastOneAccount -> {
                        moduleAdapter.defaultTrackingAccountInfo
                    }

                    else -> {
                        null
                    }
                }

                callTrackerInBackground(
                    applicationContext,
                    trackingAccountInfo,
                    trackerSection,
                    label,
                    tracking2Info,
                )
            } catch (exception: Exception) {
                Timber.d(
                    exception,
                    "Can not call tracker.",
                )
            }
        }
    }

    /**
     * Submits the pixel to every tracker endpoint in the background.
     * An IllegalArgumentException from an endpoint is rethrown inside the coroutine.
     */
    internal fun callTrackerInBackground(
        context: Context,
        account: TrackingAccountInfo?,
        section: HostTrackerSection,
        labels: String?,
        tracking2Info: List<AdditionalTracking2Info> = emptyList(),
    ) {
        launch {
            try {
                // Endpoints run in list order. An exception from one stops the loop, so later
                // endpoints receive nothing and spawnWorkerThread is not reached. The worker is
                // started with applicationContext, not the context argument.
                trackerEndpoints.forEach {
                    it.submitPixel(
                        context,
                        account,
                        section,
                        labels,
                        tracking2Info,
                    )
                }

                // Start worker thread after calling pixels, to trigger worker thread immediately
                TrackerCommon.spawnWorkerThread(applicationContext)
            } catch (exception: Exception) {
                // Because the scope installs no CoroutineExceptionHandler, a rethrown
                // IllegalArgumentException reaches the default uncaught-exception handling. Every
                // other exception is only logged.
                if (exception is IllegalArgumentException) {
                    throw exception
                }
                Timber.w(
                    exception,
                    "Tracking-preparations failed -> caught",
                )
            }
        }
    }

    override fun trackCustomUrl(url: String?) {
        // A null url is ignored without logging.
        url?.let {
            try {
                Timber.d(
                    "trackCustomUrl %s",
                    it,
                )
                // The URL bypasses the endpoints and is queued directly, and the worker is started
                // to process it. Only a malformed URI is caught.
                TrackerCommon.addToWorkQueue(URI(it))
                TrackerCommon.spawnWorkerThread(applicationContext)
            } catch (e: URISyntaxException) {
                Timber.e(
                    e,
                    "Tracking-preparations failed ",
                )
            }
        }
    }

    private fun validate(trackerSection: HostTrackerSection) {
        // Example: a section of "mail.open.%s" is rejected. A null brainPixelSection passes,
        // because null == true is false.
        if (trackerSection.brainPixelSection?.contains("%") == true) {
            throw IllegalArgumentException(
                "The brain pixel section " +
                    "contains a string substitution, make sure " +
                    "the pixel section is properly formatted",
            )
        }
    }
}
