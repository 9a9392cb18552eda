package com.meltarix.portal.manager

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import de.web.mobile.android.mail.R

/**
 * Inbox ads and interstitials as the config service set them, kept in the config handler's
 * preferences (ConfigHandler reads the same keys). Until a configuration arrives, inbox ads are
 * off and the bundled refresh timeout applies.
 */
class AdvertisementConfigBlock(
    private val preferences: SharedPreferences,
    private val context: Context,
) : ConfigBlock<ConfigDocument> {

    override fun update(configDocument: ConfigDocument) {
        val advertisement = configDocument.advertisement ?: return
        preferences.edit()
            .putBoolean(KEY_INBOX_AD_ENABLED, advertisement.inboxAdEnabled)
            .apply {
                advertisement.inboxAdRefreshTimeout?.let { putLong(KEY_INBOX_AD_TIMEOUT, it) } ?: remove(KEY_INBOX_AD_TIMEOUT)
            }
            .putLong(KEY_INBOX_AD_LIST_INSERT_TIMEOUT, advertisement.inboxAdListInsertTimeout)
            .putLong(KEY_OLD_INBOX_AD_DELETE_TIMEOUT, advertisement.oldInboxAdDeleteTimeout)
            .putBoolean(KEY_DELETE_IF_EMPTY_RESPONSE, advertisement.deleteInboxAdIfResponseIsEmpty)
            .putBoolean(KEY_FETCH_ON_SMART_CATEGORY, advertisement.fetchAdsOnEnteringSmartCategory)
            .putString(KEY_FETCH_ON_SMART_CATEGORY_TEST_GROUP, advertisement.fetchAdsOnEnteringSmartCategoryTestGroup)
            .putString(KEY_CRITEO_PUBLISHER_ID, advertisement.criteoPublisherId)
            .putBoolean(KEY_INTERSTITIAL_ENABLED, advertisement.interstitialEnabled)
            .putInt(KEY_INTERSTITIAL_FREQUENCY, advertisement.interstitialFrequency)
            .putInt(KEY_INTERSTITIAL_FREQUENCY_PERIOD, advertisement.interstitialFrequencyPeriodHours)
            .apply()
    }

    val isInboxAdEnabled: Boolean
        get() = preferences.getBoolean(KEY_INBOX_AD_ENABLED, false)

    /** How long a downloaded inbox ad stays before a new one is fetched. */
    val inboxAdTimeout: Long
        get() = preferences.getLong(KEY_INBOX_AD_TIMEOUT, defaultInboxAdTimeout)

    /** How long no inbox ad is put into the mail list after the user removed one. */
    val inboxAdListInsertTimeout: Long
        get() = preferences.getLong(KEY_INBOX_AD_LIST_INSERT_TIMEOUT, 0L)

    val oldInboxAdDeleteTimeout: Long
        get() = preferences.getLong(KEY_OLD_INBOX_AD_DELETE_TIMEOUT, 0L)

    val criteoPublisherId: String
        get() = preferences.getString(KEY_CRITEO_PUBLISHER_ID, null).orEmpty()

    fun canDeleteInboxAdIfResponseIsEmptyList(): Boolean = preferences.getBoolean(KEY_DELETE_IF_EMPTY_RESPONSE, false)

    fun fetchAdsOnEnteringSmartCategory(): Boolean = preferences.getBoolean(KEY_FETCH_ON_SMART_CATEGORY, false)

    /** The experiment group to report with ad requests; empty when no experiment runs. */
    fun fetchAdsOnEnteringSmartCategoryTestGroup(): String =
        preferences.getString(KEY_FETCH_ON_SMART_CATEGORY_TEST_GROUP, null).orEmpty()

    /** Whether the mail list may show an interstitial (the config service's switch). */
    val isInterstitialEnabled: Boolean
        get() = preferences.getBoolean(KEY_INTERSTITIAL_ENABLED, false)

    private val defaultInboxAdTimeout: Long
        get() = context.getString(R.string.inbox_ad_refresh_timeout).toLongOrNull() ?: DEFAULT_INBOX_AD_TIMEOUT

    companion object {
        const val KEY_INBOX_AD_ENABLED = "nma.messagelist.enabled"
        const val KEY_INBOX_AD_TIMEOUT = "nma.messagelist.timeout"
        const val KEY_INBOX_AD_LIST_INSERT_TIMEOUT = "nma.messagelist.listInsertTimeout"
        const val KEY_OLD_INBOX_AD_DELETE_TIMEOUT = "nma.messagelist.oldAdDeleteTimeout"
        const val KEY_DELETE_IF_EMPTY_RESPONSE = "nma.messagelist.deleteIfEmptyResponse"
        const val KEY_FETCH_ON_SMART_CATEGORY = "nma.smartCategory.fetchOnEnter"
        const val KEY_FETCH_ON_SMART_CATEGORY_TEST_GROUP = "nma.smartCategory.fetchOnEnter.testGroup"
        const val KEY_CRITEO_PUBLISHER_ID = "nma.criteo.publisherId"
        const val KEY_INTERSTITIAL_ENABLED = "adition.interstitial.messagelist.enabled"
        const val KEY_INTERSTITIAL_FREQUENCY = "adition.interstitial.messagelist.frequency"
        const val KEY_INTERSTITIAL_FREQUENCY_PERIOD = "adition.interstitial.messagelist.frequency.period"
        private const val DEFAULT_INBOX_AD_TIMEOUT = 3_600_000L
    }
}
