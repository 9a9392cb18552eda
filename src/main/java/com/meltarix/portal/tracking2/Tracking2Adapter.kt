/*
 * Supplies the tracking module with the app's settings, account data and device details through
 * the Tracking2ModuleAdapter interface. Interval, batch, threshold and last-send-time values are
 * read from or written to Tracking2ConfigurationProvider. Account-dependent answers start from a
 * lookup of the given uid in Preferences and yield null or false when no account matches. The base
 * URL comes from the default account's server configuration, and a client snapshot is built from
 * connectivity, locale, screen configuration and eSIM support. The account lookups in isPayMailer,
 * getTcString and getHashedAccountId run on a background dispatcher.
 */
package com.meltarix.portal.tracking2

import android.app.Application
import android.content.res.Configuration
import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.mail.esim.EsimApi
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.android.mail.tracking.helper.UserAgentIdProvider
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter
import com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated.ClientInfoRepresentationV1
import com.meltarix.portal.android.mail.tracking2.model.ClientInfoData
import com.meltarix.portal.android.mail.tracking2.model.ScreenOrientation
import com.meltarix.portal.android.mail.tracking2.model.Tracking2Brand
import com.meltarix.portal.featuretoggle.features.Tracking2ConfigurationProvider
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.network.modulecommunicators.Tracking2Communicator
import dagger.Lazy
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * backgroundDispatcher defaults to Dispatchers.IO and is used only by the suspend account lookups.
 * EsimApi stays behind a Dagger Lazy, so it is not obtained until getClientInfo first calls get().
 */
class Tracking2Adapter(
    private val tracking2ConfigurationProvider: Tracking2ConfigurationProvider,
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val preferences: Preferences,
    private val applicationContext: Application,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
    private val esimApi: Lazy<EsimApi>,
    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO
) : Tracking2ModuleAdapter {

    /**
     * Built on first access of uaId and reused afterwards.
     */
    private val userAgentIdProvider by lazy {
        UserAgentIdProvider(applicationContext)
    }

    override suspend fun isTracking2Enabled() =

        tracking2ConfigurationProvider.isTracking2Enabled(false)

    /**
     * Hard-coded constant. It does not come from the package the app runs under.
     */
    override val applicationId get() = "de.web.mobile.android.mail"
    override suspend fun getExpireThreshold() = tracking2ConfigurationProvider.getExpireThreshold()
    override suspend fun getMaxEventsCountToStore() = tracking2ConfigurationProvider.getMaxEventCountToStore()
    /**
     * Returns null when the uid has no account or the account gives no account id, so callers must
     * handle a missing communicator.
     */
    override fun getTracking2Communicator(accountUid: String): Tracking2Communicator? {
        val account = preferences.getAccount(accountUid)
        val accountId = account?.toAccountId()
        return if (accountId != null) {
            mailCommunicatorProvider.getTracking2NetworkCommunicator(accountId)
        } else {
            null
        }
    }

    /**
     * Like the other services' URLs, this one is part of the account's server configuration (its
     * PAC). Only logged-in events are tracked, so the default account's configuration is read.
     */
    override fun getTracking2BaseUrl(): String {
        val account = preferences.getDefaultAccount()
            ?: throw IllegalStateException("Tracking2 has no base URL without an account")
        // Throws in both failure cases rather than returning an empty URL: when requestPAC returns
        // null and when getValue yields null for the key.
        return mailCommunicatorProvider.getMailCommunicator(account.uuid).requestPAC()?.getValue(TRACKING2_BASE_URL_KEY)
            ?: throw IllegalStateException("The server configuration holds no Tracking2 URL")
    }

    override suspend fun getBatchSize() = tracking2ConfigurationProvider.getBatchSize()
    override suspend fun getSendInterval() = tracking2ConfigurationProvider.getSendInterval()
    /**
     * Hard-coded as well, so it must be kept in step with the app version by hand.
     */
    override val softwareVersion get() = "7.60.1"
    override suspend fun getVisitInterval() = tracking2ConfigurationProvider.getVisitInterval()
    override suspend fun saveLastTrackingTime(currentTimeMillis: Long) {
        tracking2ConfigurationProvider.setLastSendTrackingTime(currentTimeMillis)
    }

    /**
     * Returns whatever value saveLastTrackingTime last stored through the provider.
     */
    override suspend fun getLastTrackingTime(): Long {
        return tracking2ConfigurationProvider.getLastSendTrackingTime()
    }

    override fun getAppBrand(): Tracking2Brand {
        // numeric brand ids as returned by BrandHelper.detectBrand
        return when (val brand = BrandHelper.detectBrand(applicationContext)) {
            // Several brand ids map to the same Tracking2Brand. Any id not listed throws, so a
            // newly added brand needs a branch here.
            0, 5, 6 -> Tracking2Brand.GMX
            1 -> Tracking2Brand.WEBDE
            2 -> Tracking2Brand.MAILCOM
            3 -> Tracking2Brand.EUE
            else -> throw IllegalStateException("Unknown App brand detected: $brand")
        }
    }

    override fun getClientInfo(accountUid: String): ClientInfoData {
        // Offline is decided first. Wi-Fi is tested before mobile data, so a device with both
        // reports WIFI, and a connection with neither reports UNKNOWN.
        val connectionType = if (connectivityManagerWrapper.isConnectedToInternet()) {
            when {
                connectivityManagerWrapper.hasWifi() -> ClientInfoRepresentationV1.ConnectionType.WIFI
                connectivityManagerWrapper.hasMobileInternet() -> ClientInfoRepresentationV1.ConnectionType.CELL
                else -> ClientInfoRepresentationV1.ConnectionType.UNKNOWN
            }
        } else ClientInfoRepresentationV1.ConnectionType.OFFLINE

        val locale = Locale.getDefault()
        val configuration = applicationContext.resources.configuration
        // The tag is in BCP 47 form; for example, a German-in-Germany default locale yields
        // "de-DE".
        val language: String = locale.toLanguageTag()

        // This line is the first point at which the lazily injected EsimApi is obtained.
        val eSIM = esimApi.get().isEsimCapable()
        // Every value other than landscape, including undefined, is reported as PORTRAIT.
        val orientation: ScreenOrientation = when (configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> ScreenOrientation.LANDSCAPE
            else -> ScreenOrientation.PORTRAIT
        }
        // Height and width are in dp, and screenPpi carries densityDpi.
        return ClientInfoData(
            connectionType = connectionType,
            deviceLanguage = language,
            screenOrientation = orientation,
            screenHeight = configuration.screenHeightDp,
            screenWidth = configuration.screenWidthDp,
            screenPpi = configuration.densityDpi,
            clientFeatures = mapOf("eSIM" to eSIM)
        )
    }


    override suspend fun isPayMailer(accountUid: String): Boolean {
        // Runs on the background dispatcher because it reads preferences and asks PayMailManager
        // about the account's database id. A new manager is created on each call.
        return withContext(backgroundDispatcher) {
            val account = preferences.getAccount(accountUid)
            val accountId = account?.toAccountId()
            // The result is false when the account or its id is missing.
            accountId?.let {
                val payMailManager = PayMailManager(applicationContext, preferences)
                payMailManager.isPayMailAccount(accountId.databaseId)
            } ?: false
        }
    }

    override suspend fun getTcString(accountUid: String): String? =
        withContext(backgroundDispatcher) {
            preferences.getAccount(accountUid)?.tcString
        }

    override suspend fun getHashedAccountId(accountUid: String): String? =
        withContext(backgroundDispatcher) {
            preferences.getAccount(accountUid)?.hashedAccountId
        }

    /**
     * Requires applicationContext to be a MailApplication; any other Application type causes a
     * ClassCastException here.
     */
    override val maId: String get() = (applicationContext as MailApplication).advertisingId
    override val uaId get() = userAgentIdProvider.getUserAgentId()

    companion object {
        // The key under which the server configuration holds the tracking base URL that
        // getTracking2BaseUrl reads.
        const val TRACKING2_BASE_URL_KEY = "tracking2BaseUrl"
    }
}
