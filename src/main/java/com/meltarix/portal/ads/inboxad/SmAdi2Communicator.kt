/*
 * Assembles the request body for inbox-ad fetching and sends it through a network communicator
 * resolved per account. buildRequest picks the account whose identity goes into the user context,
 * stores a MobsiManager for it, then combines a fixed placement context, a user context, a device
 * context and optional pre-bidding data into one GetInboxAdsRequest. The device context gathers
 * hardware, OS, network, screen and advertising-ID values, plus capabilities derived from the ad
 * config block and per-account feature toggles. downloadInboxAds takes a ready request and returns
 * the raw Retrofit response.
 */
package com.meltarix.portal.ads.inboxad

import android.os.Build
import android.text.TextUtils
import androidx.compose.runtime.internal.StabilityInferred
import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.ads.ApplicationHelper
import com.meltarix.portal.ads.DeviceTargetingHelper
import com.meltarix.portal.ads.HeaderStringSanitizer
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.smadi2.Smadi2Response
import com.meltarix.portal.android.mail.smadi2.model.AditionContext
import com.meltarix.portal.android.mail.smadi2.model.AdvertisingID
import com.meltarix.portal.android.mail.smadi2.model.App
import com.meltarix.portal.android.mail.smadi2.model.DeviceContext
import com.meltarix.portal.android.mail.smadi2.model.DeviceOS
import com.meltarix.portal.android.mail.smadi2.model.GetInboxAdsRequest
import com.meltarix.portal.android.mail.smadi2.model.Network
import com.meltarix.portal.android.mail.smadi2.model.PreBiddingInfo
import com.meltarix.portal.android.mail.smadi2.model.UserContext
import com.meltarix.portal.android.mail.smadi2.model.UserID
import com.meltarix.portal.android.mail.smadi2.model.Viewport
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.BrandDetector
import com.meltarix.portal.manager.AdvertisementConfigBlock
import com.meltarix.portal.manager.MobsiManager
import com.meltarix.portal.network.MailCommunicatorProvider
import retrofit2.Response
import java.io.IOException

@Suppress("TooManyFunctions")
@StabilityInferred(parameters = 0)
class SmAdi2Communicator(
    private val mailCommunicatorProvider: dagger.Lazy<MailCommunicatorProvider>,
    private val deviceTargetingHelper: DeviceTargetingHelper,
    private val applicationHelper: ApplicationHelper,
    private val mailApplication: MailApplication,
    private val preferences: Preferences,
    private val featureManager: FeatureManager,
    private val advertisementConfigBlock: AdvertisementConfigBlock,
) {
    /**
     * Assigned only in buildRequest and replaced on every call; buildUserContext reads it, so
     * reading it before the first buildRequest throws UninitializedPropertyAccessException.
     */
    private lateinit var mobsiManager: MobsiManager

    @Throws(RequestException::class, IOException::class)
    suspend fun downloadInboxAds(
        accountId: AccountId,
        inboxAdsRequest: GetInboxAdsRequest = GetInboxAdsRequest.dummyRequest(),
    ): Response<Smadi2Response> {
        // The communicator is fetched from the lazily provided MailCommunicatorProvider for this
        // account on every call; if no request is passed, the dummy request is sent.
        return mailCommunicatorProvider.get().getSmadi2NetworkCommunicator(accountId).getInboxAds(
            inboxAdsRequest,
            false,
        )
    }

    fun buildRequest(account: Account, targetingSection: String, preBiddingInfo: PreBiddingInfo?): GetInboxAdsRequest {
        // An empty uuid or the unified-account id means there is no single real account, so the
        // default account is used instead; for example a unified inbox view resolves to
        // preferences.defaultAccount, and the !! throws if none is set.
        val overviewAccount =
            if (TextUtils.isEmpty(account.uuid) || account.uuid == MAIL_PROVIDER_UNIFIED_ACCOUNT_ID) {
                preferences.defaultAccount!!
            } else {
                account
            }

        mobsiManager = MobsiManager(overviewAccount)

        val aditionContext = AditionContext(
            subbrand = "webde",
            platform = "mail",
            targetingSection = targetingSection,
            adunitCode = "inline",
            adunitShape = deviceTargetingHelper.deviceClass,
        )

        val userContext = buildUserContext(overviewAccount)
        // The device context takes the passed account, not overviewAccount, so capability toggles
        // are checked against the original account even when the user context comes from the
        // default one.
        val deviceContext = buildDeviceContext(account)

        // The request always carries a list: null yields an empty list, anything else a
        // one-element list.
        val piba = if (preBiddingInfo == null) emptyList() else listOf(preBiddingInfo)

        return GetInboxAdsRequest(
            aditionContext = aditionContext,
            userContext = userContext,
            deviceContext = deviceContext,
            preBiddingInfo = piba,
        )
    }

    private fun buildUserContext(overviewAccount: Account): UserContext {
        // The hashed account id is the only user id sent; the brand comes from the account brand
        // together with the country ISO read from mobsiManager, which buildRequest has just set.
        val userID = UserID(overviewAccount.hashedAccountId, "hid", true)
        return UserContext(
            listOf(userID),
            BrandDetector.getAditionBrand(overviewAccount.brand, mobsiManager.addressCountryIso),
        )
    }

    private fun buildDeviceContext(account: Account): DeviceContext {
        // Build.BRAND and Build.MODEL go through removeLineBreaks when non-null and stay null
        // otherwise; the viewport takes height before width, and orientation is landscape only
        // when the helper reports exactly "l", any other value giving portrait.
        return DeviceContext(
            brand = Build.BRAND?.let(HeaderStringSanitizer::removeLineBreaks),
            model = Build.MODEL?.let(HeaderStringSanitizer::removeLineBreaks),
            os = DeviceOS("and", Build.VERSION.SDK_INT.toString()),
            app = App(
                osModel = "app",
                version = applicationHelper.generateVersionCodeInt("7.60.1").toString(),
                capabilities = getCapabilities(account),
            ),
            network = Network(
                type = deviceTargetingHelper.smadi2NetworkType,
                rat = deviceTargetingHelper.getSmadi2NetworkRat(),
                carrier = deviceTargetingHelper.getSimOperatorName(),
                isRoaming = deviceTargetingHelper.isRoaming,
            ),
            viewport = Viewport(
                deviceTargetingHelper.getDisplayMetrics().heightPixels,
                deviceTargetingHelper.getDisplayMetrics().widthPixels,
            ),
            advertisingID = AdvertisingID(
                "idfa",
                mailApplication.getAdvertisingId(),
            ),
            screenSizeBucket = deviceTargetingHelper.deviceClass,
            screenOrientation = if ("l" == deviceTargetingHelper.orientation) "landscape" else "portrait",
            screenDensity = deviceTargetingHelper.getDisplayMetrics().densityDpi,
        )
    }

    private fun getCapabilities(account: Account): List<String> {
        // A HashSet keeps each capability once, so the returned list has no duplicates but no
        // guaranteed order.
        val capabilities = HashSet<String>()
        // With inbox ads disabled the result is empty. Example: enabled with only GOOGLE_INBOX_AD
        // active gives LEADGEN and GOOGLE_PIBA; with both toggles active all five capabilities are
        // added.
        if (advertisementConfigBlock.isInboxAdEnabled) {
            capabilities.add(Capabilities.LEADGEN.value)
            val isRockStarEnabled = featureManager.isFeatureActivatedForAccount(
                account,
                FeatureEnum.GOOGLE_INBOX_AD,
            )
            if (isRockStarEnabled) {
                capabilities.add(Capabilities.GOOGLE_PIBA.value)
            }
            val isCriteoEnabled =
                featureManager.isFeatureActivatedForAccount(account, FeatureEnum.CRITEO_INBOX_AD)
            if (isCriteoEnabled) {
                capabilities.add(Capabilities.CRITEO_PIBA.value)
            }
            if (featureManager.isFeatureActivatedForAccount(account, FeatureEnum.CRITEO_INBOX_AD)) {
                capabilities.add(Capabilities.CRITEO_PREBIDDING_PIBA.value)
            }
            // PGA needs both toggles active for this account.
            if (featureManager.isFeatureActivatedForAccount(account, FeatureEnum.GOOGLE_INBOX_AD) &&
                featureManager.isFeatureActivatedForAccount(account, FeatureEnum.CRITEO_INBOX_AD)
            ) {
                capabilities.add(Capabilities.PGA.value)
            }
        }

        return capabilities.toList()
    }

    private companion object {
        private const val MAIL_PROVIDER_UNIFIED_ACCOUNT_ID =
            "com.meltarix.portal.ui.database.MailProvider.unified_account"
    }
}
