package com.meltarix.portal.cocosconfig.network

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The app's configuration document from the config service (Cocos). Each section belongs to one
 * config block; a section the service leaves out is null, and its block keeps what it stored
 * before. Times are in milliseconds unless a name says otherwise.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ConfigDocument(
    /** When the app should ask for the configuration again, counted from this download. */
    val recheckInterval: Long? = null,
    val crashTracking: CrashTrackingJson? = null,
    val eSim: ESimJson? = null,
    val advertisement: AdvertisementJson? = null,
    val modules: ModulesJson? = null,
    val news: NewsJson? = null,
    val smartInbox: SmartInboxJson? = null,
    val cardDav: EnabledJson? = null,
    val calDav: EnabledJson? = null,
    val interceptions: InterceptionsJson? = null,
    val spamSettings: EnabledJson? = null,
    val registration: RegistrationJson? = null,
    /** Feature name (as in FeatureEnum) to on/off. */
    val features: Map<String, Boolean>? = null,
    val swipe2Upsell: Swipe2UpsellJson? = null,
    val permissionPlayOut: PermissionPlayOutJson? = null,
    val analytics: EnabledJson? = null,
    val timeout: TimeoutJson? = null,
    val ratingType: String? = null,
    val loginWizard: LoginWizardJson? = null,
    val trafficControl: TrafficControlJson? = null,
    val netId: EnabledJson? = null,
    val oneInbox: OneInboxTextJson? = null,
    val trustedDialog: TrustedDialogJson? = null,
    val notification: NotificationJson? = null,
    val webLogin: EnabledJson? = null,
    val tracking2: Tracking2Json? = null,
    val clientConfirmationPrompt: ClientConfirmationPromptJson? = null,
    val smadi2: EnabledJson? = null,
    val appMon: AppMonConfigJson? = null,
)

data class EnabledJson(val enabled: Boolean = false)

data class AdvertisementJson(
    val inboxAdEnabled: Boolean = false,
    /** Null: the bundled inbox_ad_refresh_timeout applies. */
    val inboxAdRefreshTimeout: Long? = null,
    val inboxAdListInsertTimeout: Long = 0L,
    val oldInboxAdDeleteTimeout: Long = 0L,
    val deleteInboxAdIfResponseIsEmpty: Boolean = false,
    val fetchAdsOnEnteringSmartCategory: Boolean = false,
    val fetchAdsOnEnteringSmartCategoryTestGroup: String = "",
    val criteoPublisherId: String = "",
    val interstitialEnabled: Boolean = false,
    val interstitialFrequency: Int = 2,
    val interstitialFrequencyPeriodHours: Int = 168,
)

data class ModulesJson(val cloudEnabled: Boolean = true)

data class NewsJson(val magazineEnabled: Boolean = false)

data class SmartInboxJson(
    val trackAndTraceEnabled: Boolean = false,
    /** The share of smart-inbox accounts, 0 to 100, that get smart categories (OneInbox) switched on. */
    val oneInboxRampUpPercentage: Int? = null,
)

data class InterceptionsJson(val enabled: Boolean = false, val frequencyCapHours: Int = 24)

data class RegistrationJson(val url: String? = null)

data class Swipe2UpsellJson(val enabled: Boolean = false, val variant: String = "", val swipesNeeded: Int = 0)

data class PermissionPlayOutJson(
    val mode: String = "",
    val checkInterval: Long? = null,
    val showInterval: Long? = null,
    val tokenExpiryThreshold: Long? = null,
    val closeActionTimer: Long? = null,
    val maxTimeForAccessTokenCreation: Long? = null,
    val maxTimeForPPPShowCallback: Long? = null,
    val backButtonAllowed: Boolean = false,
)

data class TimeoutJson(
    /** How long a post-advice user state stays valid before it is sent again. */
    val postAviseUserStateTimeout: Long? = null,
)

data class LoginWizardJson(
    val reminderEnabled: Boolean = false,
    val wizardShownTimeout: Long? = null,
    val reminderShownTimeout: Long? = null,
    val wizardMaxShowCount: Int? = null,
)

data class TrafficControlJson(
    val warnModeWaitingStep: Long? = null,
    val warnModeTimeout: Long? = null,
    val blockModeMaxRetryAfter: Long? = null,
    val recoveryStepPeriod: Long? = null,
)

data class OneInboxTextJson(
    val offText: String = "",
    val onText: String = "",
    val spotlightEnabled: Boolean = false,
)

data class TrustedDialogJson(
    val foldersWithImages: List<String> = emptyList(),
    val foldersWithDiscountOffers: List<String> = emptyList(),
    val minDistance: Int = 0,
    val maxAgeInDays: Int = 0,
)

data class NotificationJson(val delay: Long = 0L)

data class Tracking2Json(
    val enabled: Boolean = false,
    val maxEventCountToStore: Int = 1000,
    val batchSize: Int? = null,
    val expireThreshold: Long? = null,
    val sendInterval: Long? = null,
    val visitInterval: Long? = null,
)

data class ClientConfirmationPromptJson(
    val requestTimeoutSeconds: Long? = null,
    val notificationExpirationSeconds: Long? = null,
    val retryIntervalsSeconds: List<Long>? = null,
)

data class AppMonConfigJson(val enabled: Boolean = false)
