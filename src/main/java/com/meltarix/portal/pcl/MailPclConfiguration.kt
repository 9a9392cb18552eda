package com.meltarix.portal.pcl

import com.meltarix.android.pcl.controller.CocosPCLConfiguration
import com.meltarix.android.pcl.validation.CocosPCLValidationTarget
import com.meltarix.portal.android.cocos.model.context.CocosContext
import com.meltarix.portal.cocosconfig.MailCocosConfigProvider
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.smartinbox.SmartInboxViewCounter

import java.util.Locale

/**
 * Supplies the Cocos request context, the validation target, the endpoint and the database name
 * used for PCL messages.
 */
class MailPclConfiguration(
    private val endpointUrl: String,
    private val smartInboxViewCounter: SmartInboxViewCounter,
    private val featureManager: FeatureManager,
    private val mailCocosConfigProvider: MailCocosConfigProvider
) : CocosPCLConfiguration {

    override fun getCocosContext(): CocosContext {
        val cocosContextBuilder = mailCocosConfigProvider.preFilledBuilder
        // These keys equal the view-count constants in the companion object. A rename in one place
        // has to be made in the other.
        cocosContextBuilder.putGeneralProperty("tntMyOrderViewCount", smartInboxViewCounter.trackAndTraceMyOrdersShownCount)
        cocosContextBuilder.putGeneralProperty("tntSmartViewCount", smartInboxViewCounter.trackAndTraceSmartServiceShownCount)
        cocosContextBuilder.putGeneralProperty("newsletterHeaderViewCount", smartInboxViewCounter.newsletterHeaderShownCount)
        cocosContextBuilder.putGeneralProperty("socialMediaHeaderViewCount", smartInboxViewCounter.socialMediaHeaderShownCount)
        // Sends the IAP upselling toggle, so IAP campaigns can be targeted only at clients with
        // the feature enabled.
        cocosContextBuilder.putGeneralProperty(IN_APP_PURCHASE_ENABLED, featureManager.isFeatureEnabled(FeatureEnum.IAP_UPSELLING))

        return cocosContextBuilder.build()
    }

    override fun getPCLValidationTarget(): CocosPCLValidationTarget {
        // Only the language part of the default locale is sent, e.g. "de" for de_DE.
        val language = Locale.getDefault().language
        // Converted to whole epoch seconds: 1_700_000_000_999 ms becomes 1_700_000_000.
        val currentEpochTime = System.currentTimeMillis() / 1000
        return CocosPCLValidationTarget(false, language, currentEpochTime)
    }

    override fun getCocosEndpointUrl(): String {
        return endpointUrl
    }

    override fun getCocosBundleId(): String {
        return "<COCOS_BUNDLE_ID>"
    }

    override fun getPclDatabaseName(): String {
        return PCL_DB_NAME
    }

    companion object {
        // MAIL ACCOUNT PROPERTIES
        const val ONE_INBOX_ACTIVATED = "oneInboxEnabled" // Account is one inbox enabled.
        const val SOCIAL_MEDIA_CATEGORY_ACTIVATED = "socialMediaCategoryEnabled" // Account has social media category activated.
        const val NEWSLETTER_CATEGORY_ACTIVATED = "newsletterCategoryEnabled" // Account has newsletter category activated.
        const val ORDER_CATEGORY_ACTIVATED = "orderCategoryEnabled" //  Account has order category activated.
        const val ONE_INBOX_CHOSEN = "oneInboxChosen" //  User chose one inbox option.
        const val TRACK_N_TRACE_ACTIVATED = "tntEnabled" // Track and Trace cocos subscription status
        const val SPAM_PROTECTION_MODE = "spamProtectionMode" //  Subscription status
        const val DURATION_SINCE_USER_TOGGLED_ONE_INBOX = "durationSinceUserToggledOneInbox" //  Days since the account has toggled ONE inbox last time.
        private const val IN_APP_PURCHASE_ENABLED = "inAppPurchaseEnabled" //  IAP feature toggle.

        // TRACKER BEHAVIOR PROPERTIES
        const val ACCOUNT_TEST_GROUPS = "testgroups" // Account assigned test groups.
        private const val SMART_INBOX_SOCIAL_MEDIA_HEADER_VIEW_COUNT = "socialMediaHeaderViewCount" //  How many time user viewed social media header.
        private const val SMART_INBOX_NEWSLETTER_HEADER_VIEW_COUNT = "newsletterHeaderViewCount" //  How many time user viewed newsletter header.
        private const val TRACK_N_TRACE_MY_ORDER_VIEW_COUNT = "tntMyOrderViewCount" // Track N Trace myorder view count.
        private const val TRACK_N_TRACE_SMART_VIEW_COUNT = "tntSmartViewCount" // Track N Trace smart service view count.

        /**
         * Returned by getPclDatabaseName for PCL message storage.
         */
        const val PCL_DB_NAME = "mail_pcl.db"
    }
}
