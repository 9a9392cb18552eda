/*
 * Decides whether the PPP layer may start for an account, builds the settings and consent
 * parameters that layer is loaded with, and manages its fragments and back presses on a
 * FragmentManager. Per-account last-checked and last-shown timestamps live in a private
 * SharedPreferences file, under keys made of the account UUID plus a suffix. canInitAppstartPpp
 * compares those timestamps against the config block's check and show intervals, while the set and
 * reset methods move them. getPPPSettings combines an access token, a portal string, a landing URL
 * and the result of buildConsentParameters. trackTimings ends five named timers and reports them
 * both as monitoring events and as one tracker call.
 */
package com.meltarix.portal.ui.permissionPlayOut

import android.content.Context

import androidx.core.content.edit
import androidx.fragment.app.FragmentManager

import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.appmon.events.SingleDurationEvent
import com.meltarix.portal.android.lib.rest.HeaderProvider
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.consents.ConsentStatusProvider
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.manager.MobsiManager
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.tracking.TrackingModulePlugin
import com.meltarix.portal.util.TimeTracker

import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Besides the injected collaborators, the only state held is the lazily opened preferences file
 * and a HeaderProvider built from the context.
 */
class PermissionPlayOutHelper(
    context: Context,
    private val featureManager: FeatureManager,
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val permissionPlayOutConfigBlock: PermissionPlayOutConfigBlock,
    private val tracker: Tracker,
    private val mailAppMonProxy: MailAppMonProxy,
    private val timeRetriever: TimeRetriever,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
    private val timeTracker: TimeTracker,
    private val trackFreeHelper: PermissionPlayoutTrackFreeHelper,
    private val consentStatusProvider: ConsentStatusProvider,
    private val trackingModuleAdapter: TrackingModulePlugin,
    private val preferences: Preferences,
) {
    /**
     * Opened on first use in MODE_PRIVATE. Timestamp keys are prefixed with the account UUID, so
     * each account has its own pair, but the suppress flag key has no prefix and is shared by all
     * accounts.
     */
    private val pref by lazy { context.getSharedPreferences(PERMISSION_PLAY_OUT_PREFS, Context.MODE_PRIVATE) }
    private val headerProvider = HeaderProvider(context)

    /**
     * A null time stores the current time. resetAccountLastCheckedAndLastShown passes an explicit
     * earlier time to back-date the value.
     */
    fun setLastChecked(accountUUID: String, time: Long? = null) {
        // The core-ktx edit block applies the change asynchronously by default, rather than
        // committing synchronously.
        pref.edit {
            putLong(
                /* key = */ accountUUID + PREFS_LAST_CHECKED,
                /* value = */ time ?: timeRetriever.currentTimeMillis,
            )
        }
    }

    fun setLastShown(accountUUID: String, time: Long? = null) {
        pref.edit {
            putLong(
                /* key = */ accountUUID + PREFS_LAST_SHOWN,
                /* value = */ time ?: timeRetriever.currentTimeMillis,
            )
        }
    }

    /**
     * Returns true when the base conditions hold and both intervals have elapsed, or whenever the
     * debug bypass is on. Any exception while reading or evaluating yields false. Example: with a
     * check interval of 86,400,000 ms and no stored value, lastChecked reads 0, so the elapsed
     * time equals the current epoch millis and the check passes.
     */
    fun canInitAppstartPpp(accountUUID: String): Boolean {
        Timber.v("canCheck PPP for account %s", accountUUID)
        return try {
            val lastChecked = getLastChecked(accountUUID)
            val lastShown = getLastShown(accountUUID)
            Timber.v("Last checked: %tc, last shown: %tc", Date(lastChecked), Date(lastShown))
            val intervalCheckPassed =
                elapsedTimeSince(lastChecked) >= permissionPlayOutConfigBlock.getCheckInterval()
            val intervalShowPassed =
                elapsedTimeSince(lastShown) >= permissionPlayOutConfigBlock.getShowInterval()
            // The base conditions are evaluated first, and getUrl queries the mail communicator
            // each time. The interval results computed above only matter if the base conditions
            // hold.
            val shouldShow = canInitPppBaseConditions(getUrl(accountUUID)) &&
                    intervalCheckPassed && intervalShowPassed
            val debugTimeoutBypassActive =
                permissionPlayOutConfigBlock.isDebugTimeoutBypassActive()
            Timber.v("Should show = $shouldShow || debugTimeoutBypassActive = $debugTimeoutBypassActive")
            // The bypass overrides the feature toggle, the suppress flag, an empty URL and both
            // intervals. It does not override an exception thrown earlier, which returns false.
            shouldShow || debugTimeoutBypassActive
        } catch (e: Exception) {
            Timber.w(e, "Error while checking if PPP can init")
            false
        }
    }

    /**
     * All three must hold: a non-empty landing URL, the PERMISSION_PLAY_OUT feature enabled, and
     * the shared suppress flag unset.
     */
    fun canInitPppBaseConditions(url: String): Boolean {
        return (url.isNotEmpty()) && (featureManager.isFeatureEnabled(FeatureEnum.PERMISSION_PLAY_OUT)) && !isPPPSuppressed()
    }

    /**
     * Returns 0 for an account never recorded, which makes any positive check interval count as
     * passed.
     */
    fun getLastChecked(accountUUID: String): Long {
        return pref.getLong(accountUUID + PREFS_LAST_CHECKED, 0L)
    }

    private fun getLastShown(accountUUID: String): Long {
        return pref.getLong(accountUUID + PREFS_LAST_SHOWN, 0L)
    }

    private fun shouldReturnOverriddenForcedLayer(): Boolean {
        return false
    }

    /**
     * Defaults to false, so nothing is suppressed until SUPPRESS_PPP is written as true.
     */
    private fun isPPPSuppressed() = pref.getBoolean(SUPPRESS_PPP, false)

    /**
     * Calls the tracker before any network work. The access token is requested with the configured
     * expiry threshold. The same XUI app header value is used both as xui_app and as
     * contextVersion.
     */
    fun getPPPSettings(
        account: Account,
        usecase: Usecase,
        forcedPermissionLayer: String = "",
        userAgentId: String,
    ): PPPSettings {
        tracker.callTracker(account.id, MailTrackerSections.PPP_LAYER_REQUEST_AT)
        val accessToken =
            mailCommunicatorProvider.getMailCommunicator(account.uuid).getPPPAccessToken(
                permissionPlayOutConfigBlock.getTokenExpiryThreshold(),
            )
        val portal = getPortal(account, MobsiManager(account))
        // Only LeadgenAd tries the UPP URL. If that returns null, or for any other use case, the
        // landing URL from getUrl is used instead.
        val url = (if (usecase is Usecase.LeadgenAd) UPPUrlHelper.getUPPUrl(portal) else null)
            ?: getUrl(account.uuid)
        val xuiAppHeader = headerProvider.getXuiAppHeader()!!

        return PPPSettings(
            url = url,
            portal = portal,
            category = PPP_SETTINGS_CATEGORY,
            section = PPP_SETTINGS_SECTION,
            xui_app = xuiAppHeader,
            accesstoken = accessToken.toString(),
            consentParameters = buildConsentParameters(account, userAgentId, usecase),
            touchpoint = PPP_SETTINGS_TOUCHPOINT_NAME,
            contextVersion = xuiAppHeader,
            forcePermissionLayer = forcedPermissionLayer,
        )
    }

    /**
     * Gathers the account email (empty if null), track-free upsell data, the TC string, app
     * version and brand, and address country into one BaseParameters. Then it wraps them in the
     * subtype that matches the use case.
     */
    fun buildConsentParameters(
        account: Account,
        userAgentId: String,
        usecase: Usecase
    ): ConsentParameters {
        val leadgenAd = usecase as? Usecase.LeadgenAd

        val leadgenAdFunnelId: String? = leadgenAd?.funnelId
        val mobsiManager = MobsiManager(account)
        val email = account.email.orEmpty()
        val isTrackfreeUpsellAvailable = trackFreeHelper.isTrackFreeUpsellAvailable(account)
        val mobilePurchaseUrl = trackFreeHelper.getMobilePurchaseUrl()
        val xucString = consentStatusProvider.getTcString(account.id)
        val versionNameAndCalculatedVersionCode =
            trackingModuleAdapter.appInfo.versionNameAndCalculatedVersionCode
        val appBrand = trackingModuleAdapter.appInfo.appBrandString
        val portal = getAccountBrand(account)
        val countryIso: String = mobsiManager.addressCountryIso

        val baseParameters = ConsentParameters.BaseParameters(
            requestEmail = email,
            isTrackFreeUpsellAvailable = isTrackfreeUpsellAvailable,
            posturl = mobilePurchaseUrl,
            userAgentId = userAgentId,
            xuc = xucString,
            useragent = "androidapp",
            altUseragent = "androidall-in-one-app",
            appVersionName = versionNameAndCalculatedVersionCode,
            domain = "mail",
            config = appBrand,
            portal = portal,
            idcountry = countryIso
        )

        // Privacy is checked first, so it wins over any funnel id. A LeadgenAd with a null or
        // empty funnelId falls through to the plain PPP parameters, just like Appstart. Example:
        // LeadgenAd with funnelId "" gives ConsentParametersForPPP.
        return when {
            usecase is Usecase.Privacy -> ConsentParametersForPrivacy(baseParameters, "resurface")
            leadgenAdFunnelId != null && leadgenAdFunnelId.isNotEmpty() -> ConsentParametersForLeadGen(baseParameters, leadgenAdFunnelId)
            else -> ConsentParametersForPPP(baseParameters)
        }
    }

    fun getPPPMode() = permissionPlayOutConfigBlock.getMode()

    /**
     * Returns the layer name the server wants shown next. The result is an empty string on a
     * non-successful response, a null body, a null nextShowLayer or any exception, so callers
     * treat "" as "no forced layer".
     */
    fun getForcedLayer(account: Account): String {
        Timber.v("getForcedLayer")
        if (shouldReturnOverriddenForcedLayer()) {
            val overriddenForcedLayer = permissionPlayOutConfigBlock.getOverriddenForcedLayer()
            Timber.d("getForcedLayer with overridden layer $overriddenForcedLayer")
            // mock network call delay with Thread.sleep. Do not use Thread.sleep elsewhere.
            Thread.sleep(2_000)
            return overriddenForcedLayer
        }
        val mailCommunicator = mailCommunicatorProvider.getMailCommunicator(account.uuid)
        return try {
            // The result of requestPAC is not inspected. Only an exception thrown by it stops the
            // next-layer request.
            mailCommunicator.requestPAC()
            val response = mailCommunicator.getNextShowLayer()
            if (response.isSuccessful && response.body() != null) {
                Timber.d("getForcedLayer: %s", response.body())
                response.body()?.nextShowLayer.orEmpty()
            } else {
                Timber.w("Error getting next forced PPP layer %s", response.code())
                ""
            }
        } catch (e: Exception) {
            Timber.e(e, "Error getting next forced PPP layer")
            ""
        }
    }

    /**
     * Swaps the OS placeholder for "android" in the landing URI. For example,
     * ".../<mobileOs>/start" becomes ".../android/start". A null URI becomes "", which makes
     * canInitPppBaseConditions fail.
     */
    private fun getUrl(accountUUID: String): String {
        return mailCommunicatorProvider.getMailCommunicator(accountUUID).getPPPLandingUri()
            ?.replace(PPP_URL_PLACE_HOLDER, PPP_URL_VALUE) ?: ""
    }

    /**
     * Maps the numeric account brand to a portal string. Despite its name, the local brand holds
     * the address country ISO code, compared in lowercase with the root locale. Brands 0 and 5
     * split on "at" and "ch", brand 6 splits on "fr", "es" and "gb", and brands 1, 2 and 3 ignore
     * the country. Any other brand id returns "".
     */
    fun getPortal(account: Account, mobsiManager: MobsiManager): String {
        val brand: String = mobsiManager.addressCountryIso
        // account brand ids
        return when (account.brand) {
            2 -> MAIL_COM_PORTAL
            1 -> WEB_DE_PORTAL
            3 -> ONE_AND_ONE_PORTAL
            0, 5 -> when (brand.lowercase(Locale.ROOT)) {
                "at" -> GMX_AT_PORTAL
                "ch" -> GMX_CH_PORTAL
                else -> GMX_PORTAL
            }

            // Example: brand 6 with country "GB" lowercases to "gb" and picks that country's
            // portal. Brand 6 with "DE" falls to the default for that brand.
            6 -> when (brand.lowercase(Locale.ROOT)) {
                "fr" -> GMX_FR_PORTAL
                "es" -> GMX_ES_PORTAL
                "gb" -> GMX_CO_UK_PORTAL
                else -> GMX_COM_PORTAL
            }

            else -> ""
        }
    }

    /**
     * Picks the close-button delay for the use case, capped at one minute. For example, a
     * LeadgenAd delay of 90,000 ms becomes 60,000 ms. Privacy always gets 0, and values below the
     * cap pass through unchanged.
     */
    fun getCloseActionTimer(usecase: Usecase): Long {
        val timer = when (usecase) {
            is Usecase.Appstart -> permissionPlayOutConfigBlock.getCloseActionTimer()
            is Usecase.LeadgenAd -> usecase.getCloseButtonDelay()
            is Usecase.Privacy -> 0L
        }
        return timer.coerceAtMost(CLOSE_BUTTON_SHOW_TIMER_THRESHOLD)
    }

    /**
     * Uses 90% of the token expiry threshold, truncated. For example, 600,000 ms gives 540,000 ms.
     */
    fun getMaxPPPValidityTime() =
        (permissionPlayOutConfigBlock.getTokenExpiryThreshold() * 0.9).toLong() // 90% of the time

    /**
     * Ends the five named timers, sends each duration as a SingleDurationEvent, and then sends all
     * of them together with network type, PPP mode and forced layer as one query-style string to
     * the tracker section.
     */
    fun trackTimings(
        trackerSection: TrackerSection,
        pppSettings: PPPSettings,
        accountId: Long,
        layerName: String? = null
    ) {
        val initToOpen = timeTracker.trackEnd(TIME_TRACKING_SINCE_INIT)
        val accessTokenToOpen = timeTracker.trackEnd(TIME_TRACKING_SINCE_ACCESS_TOKEN)
        val readyToOpen = timeTracker.trackEnd(TIME_TRACKING_SINCE_READY)
        val createToOpen = timeTracker.trackEnd(TIME_TRACKING_SINCE_ON_CREATE)
        val resumeToOpen = timeTracker.trackEnd(TIME_TRACKING_SINCE_ON_RESUME)
        // Lowercased with the default locale, unlike getPortal, which uses Locale.ROOT.
        val networkType =
            connectivityManagerWrapper.activeNetworkTypeName.lowercase(Locale.getDefault())
        mailAppMonProxy.sendEvent(SingleDurationEvent("ppp_duration_from_init_to_open", initToOpen))
        mailAppMonProxy.sendEvent(
            SingleDurationEvent(
                "ppp_duration_from_at_to_open",
                accessTokenToOpen
            )
        )
        mailAppMonProxy.sendEvent(
            SingleDurationEvent(
                "ppp_duration_from_ready_to_open",
                readyToOpen
            )
        )
        mailAppMonProxy.sendEvent(
            SingleDurationEvent(
                "ppp_duration_from_activity_create_to_open",
                createToOpen
            )
        )
        mailAppMonProxy.sendEvent(
            SingleDurationEvent(
                "ppp_duration_from_activity_resume_to_open",
                resumeToOpen
            )
        )
        // Access-token, init and ready durations use the constants' values as keys, but create and
        // resume use the literal keys durationsincecreate and durationsinceresume. Example shape:
        // durationsinceaccesstoken=120&durationsincecreate=900&...&connectiontype=wifi&permmode=...&permtype=...,
        // followed by whatever getActivityLabelToAdd returns.
        val metricValues =
            "$TIME_TRACKING_SINCE_ACCESS_TOKEN=$accessTokenToOpen&durationsincecreate=$createToOpen&durationsinceresume=$resumeToOpen&$TIME_TRACKING_SINCE_INIT=$initToOpen&$TIME_TRACKING_SINCE_READY=$readyToOpen&connectiontype=$networkType" +
                    "&permmode=${pppSettings.pppMode}&permtype=${pppSettings.forcePermissionLayer}${
                        getActivityLabelToAdd(layerName)
                    }"
        tracker.callTracker(accountId, trackerSection, metricValues)
    }

    /**
     * Current time minus the stored value. The result is negative if the stored time lies in the
     * future.
     */
    private fun elapsedTimeSince(since: Long) = timeRetriever.currentTimeMillis - since

    /**
     * The configured value is capped at 5,000 ms. Smaller values pass through.
     */
    fun getMaxTimeForAccessTokenCreation() =
        permissionPlayOutConfigBlock.getMaxTimeForAccessTokenCreation()
            .coerceAtMost(5_000L)

    /**
     * The configured value is capped at 10,000 ms.
     */
    fun getMaxTimeForPPPShowCallback() = permissionPlayOutConfigBlock.getMaxTimeForPPPShowCallback()
        .coerceAtMost(10_000L)

    fun isBackButtonAllowed() = permissionPlayOutConfigBlock.isBackButtonAllowed()

    /**
     * Back-dates this account's timestamps so both intervals count as elapsed on the next
     * canInitAppstartPpp. minBy throws if preferences.accounts is empty. Example: with an interval
     * of 86,400,000 ms and a current time of 100,000,000 ms, if another account is the oldest at
     * 5,000,000 (at or below 13,600,000), this account gets 4,999,999 and becomes the oldest.
     * Otherwise it gets 13,599,999.
     */
    fun resetAccountLastCheckedAndLastShown(accountUUID: String) {
        val timeNowMs = timeRetriever.currentTimeMillis

        val (oldestLastCheckedAccount, oldestLastChecked) = preferences.accounts.minBy {
            getLastChecked(it.uuid)
        }.let { account ->
            account to getLastChecked(account.uuid)
        }

        // if the accountUUID is not the oldest account and the oldest one hasn't been checked in a while,
        // then make this account the oldest one by setting its last checked time just before it
        val newLastCheckedTime = if (accountUUID != oldestLastCheckedAccount.uuid &&
            oldestLastChecked <= timeNowMs - permissionPlayOutConfigBlock.getCheckInterval()
        ) {
            // making sure it's not less than 0
            (oldestLastChecked - 1L).coerceAtLeast(0L)
        } else {
            // making sure it's not less than 0
            (timeNowMs - permissionPlayOutConfigBlock.getCheckInterval() - 1L)
                .coerceAtLeast(0L)
        }
        // Always written, even if the stored value was already older than the new one.
        setLastChecked(accountUUID, newLastCheckedTime)

        // The last-shown value is moved only while the show interval has not yet elapsed. An
        // already-elapsed value is left as it is.
        if (elapsedTimeSince(getLastShown(accountUUID)) < permissionPlayOutConfigBlock.getShowInterval()) {
            // making sure it's not less than 0
            val newLastShowTime =
                (timeNowMs - permissionPlayOutConfigBlock.getShowInterval() - 1L).coerceAtLeast(0L)
            setLastShown(accountUUID, newLastShowTime)
        }
    }

    /**
     * Adds the logic fragment without a view container, under a fixed tag. The tag lookup keeps a
     * second call from adding another instance once the first transaction has run.
     */
    fun addPPPLogicFragment(supportFragmentManager: FragmentManager, pppContainer: PPPContainer) {
        if (findLogicFragment(supportFragmentManager) == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    PermissionPlayOutLogicFragment.newInstance(pppContainer),
                    "PermissionPlayOutLogicFragment"
                )
                .commit()
        }
    }

    /**
     * Uses the same tag as addPPPLogicFragment. Returns null if the tag is absent or holds another
     * fragment type.
     */
    fun findLogicFragment(supportFragmentManager: FragmentManager): PermissionPlayOutLogicFragment? {
        return supportFragmentManager.findFragmentByTag(
            "PermissionPlayOutLogicFragment"
        ) as? PermissionPlayOutLogicFragment
    }

    @JvmOverloads
    fun letPPPHandleBack(
        fragmentManager: FragmentManager,
        onBackClosedInvisibleLayer: () -> Unit,
        onBackClosedVisibleLayer: () -> Unit = {},
        onBackBlockedByDialog: () -> Unit = {},
        onBackBlockedBySpinner: () -> Unit = {}
    ): Boolean {
        val ppPDialogFragment =
            fragmentManager.findFragmentByTag("PermissionPlayOutDialogFragment") as? PermissionPlayOutDialogFragment
        val progressFragment =
            fragmentManager.findFragmentByTag("PermissionPlayOutProgressFragment") as? PermissionPlayOutProgressFragment

        when {
            ppPDialogFragment != null -> {
                // PPP is visible, let the PPP dialog handle back first
                if (ppPDialogFragment.onBackPressed()) {
                    // A successful pop means a visible layer sat on the back stack. If nothing was
                    // popped, the dialog was closed without a stack entry, which is treated as an
                    // invisible layer.
                    if (fragmentManager.popBackStackImmediate()) {
                        // visible layer was closed
                        onBackClosedVisibleLayer.invoke()
                    } else {
                        // nothing was popped, the layer was invisible
                        onBackClosedInvisibleLayer.invoke()
                    }
                } else {
                    // dialog didn't close
                    onBackBlockedByDialog.invoke()
                }
            }
            // Only reached when no dialog fragment exists, so the dialog takes priority over the
            // spinner.
            progressFragment != null -> {
                // working in the background, ignore back press
                onBackBlockedBySpinner.invoke()
            }
            else -> {
                // no PPP fragment, no need to handle back
            }
        }

        // True even when the dialog or spinner blocked the press, so the caller must not run its
        // own back handling in those cases either.
        return ppPDialogFragment != null || progressFragment != null
    }

    companion object {
        private const val PPP_SETTINGS_CATEGORY = "mail"
        private const val PPP_SETTINGS_SECTION = "app_and/permission"
        private const val PPP_SETTINGS_TOUCHPOINT_NAME = "android_mail"

        /**
         * Suffixes appended to the account UUID to form per-account keys.
         */
        private const val PREFS_LAST_CHECKED = "pref.last_checked"
        private const val PREFS_LAST_SHOWN = "pref.last_shown"
        private const val PERMISSION_PLAY_OUT_PREFS = "permission_play_out_pref"
        /**
         * Timer names passed to TimeTracker.trackEnd in trackTimings. Some of them double as keys
         * in the tracker string.
         */
        const val TIME_TRACKING_SINCE_ON_CREATE = "HostActivity.onCreate"
        const val TIME_TRACKING_SINCE_ON_RESUME = "HostActivity.onResume"
        const val TIME_TRACKING_SINCE_INIT = "durationsinceinit"
        const val TIME_TRACKING_SINCE_ACCESS_TOKEN = "durationsinceaccesstoken"
        const val TIME_TRACKING_SINCE_READY = "durationsinceready"
        const val TIME_TRACKING_TRACO_CALL_TIME = "durationsincetracocall"

        // portals
        const val GMX_COM_PORTAL = "gmxcom"
        const val GMX_FR_PORTAL = "gmxfr"
        const val GMX_ES_PORTAL = "gmxes"
        const val GMX_CO_UK_PORTAL = "gmxcouk"

        const val GMX_PORTAL = "gmx"
        const val GMX_AT_PORTAL = "gmxat"
        const val GMX_CH_PORTAL = "gmxch"

        const val WEB_DE_PORTAL = "webde"
        const val MAIL_COM_PORTAL = "mailcom"
        const val ONE_AND_ONE_PORTAL = "1und1"

        /**
         * Token replaced in the landing URI by getUrl.
         */
        private const val PPP_URL_PLACE_HOLDER = "<mobileOs>"
        private const val PPP_URL_VALUE = "android"
        /**
         * 60,000 ms, the cap applied in getCloseActionTimer.
         */
        private val CLOSE_BUTTON_SHOW_TIMER_THRESHOLD = TimeUnit.MINUTES.toMillis(1L)

        /**
         * Public, unlike the timestamp suffixes, so other code can write the shared suppress flag
         * read by isPPPSuppressed.
         */
        const val SUPPRESS_PPP = "pref.suppress_ppp"
    }
}
