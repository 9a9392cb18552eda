/*
 * Builds the tracking data that the shared tracking module asks for, by implementing its adapter
 * with values from accounts, preferences, consent state, device metrics and enabled modules.
 * Account info is built by one private routine that the default-account, by-id and last-used
 * lookups all use, so a missing account gives null in every case. That routine combines a
 * per-account MobsiManager profile, a brand derived from the account's numeric brand, an ad
 * experiment appended to the test groups, consent-based permissions and the cloud auto-upload
 * state. App and device info are computed again on each property read, and the tracking2 collector
 * is only created on first access.
 */
package com.meltarix.portal.tracking

import android.content.Context

import com.meltarix.portal.IsInstrumentationTest
import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.ads.ApplicationHelper
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.lib.moduleintegrator.module.features.AutoUploadModuleFeature
import com.meltarix.portal.android.lib.moduleintegrator.module.features.CloudModuleFeatures
import com.meltarix.portal.android.mail.tracking.TrackingModuleAdapter
import com.meltarix.portal.android.mail.tracking.TrackingPermissions
import com.meltarix.portal.android.mail.tracking.data.MobsiProfile
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo
import com.meltarix.portal.android.mail.tracking.data.TrackingAppInfo
import com.meltarix.portal.android.mail.tracking.data.TrackingBrand
import com.meltarix.portal.android.mail.tracking.data.TrackingDeviceInfo
import com.meltarix.portal.android.mail.tracking2.Collector
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.consents.ConsentStatusProvider
import com.meltarix.portal.consents.TracoUserConsentStorage
import com.meltarix.portal.helper.DeviceInfoHelper
import com.meltarix.portal.helper.UiPackageInfo
import com.meltarix.portal.helper.VersionCodeProvider
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.AdvertisementConfigBlock
import com.meltarix.portal.manager.MobsiManager
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.modules.ModuleType
import com.meltarix.portal.push.PlayStoreAvailabilityHelper

import dagger.Lazy

open class TrackingModulePlugin(
    private val context: Context,
    private val preferences: Preferences,
    private val versionCodeProvider: VersionCodeProvider,
    private val mailApplication: MailApplication,
    private val indexPixelParameters: IndexPixelParameters,
    private val applicationHelper: ApplicationHelper,
    private val consentStatusProvider: ConsentStatusProvider,
    @IsInstrumentationTest override val isInstrumentationTest: Boolean,
    private val playStoreAvailabilityHelper: PlayStoreAvailabilityHelper,
    private val payMailManager: PayMailManager,
    private val collector: Lazy<Collector>,
    private val advertisementConfigBlock: AdvertisementConfigBlock,
) : TrackingModuleAdapter {

    /**
     * Resolves the default account on every read, so a change of default account shows up on the
     * next call.
     */
    override val defaultTrackingAccountInfo: TrackingAccountInfo? get() =
        trackingAccountInfo(preferences.getDefaultAccount())

    override fun getTrackingAccountInfo(accountId: Long): TrackingAccountInfo? =
        trackingAccountInfo(preferences.getAccount(accountId))

    /**
     * Looks up the account by the last entered id; if no account has that id, the result is null.
     */
    override val lastUsedAccountInfo: TrackingAccountInfo? get() =
        trackingAccountInfo(preferences.getAccount(preferences.getLastEnteredAccountId()))

    /**
     * Inside run, this is the account, so bare names such as name, uuid, isUsingPush,
     * testgroupString, tcString and id are read from it. The early return inside run skips the
     * final return null, which is only reached for a null account.
     */
    private fun trackingAccountInfo(account: Account?): TrackingAccountInfo? {
        account?.run {
            // A fresh MobsiManager is created for each call, keyed by the account uuid, and
            // supplies every field of the profile.
            val mobsiManager = MobsiManager(this.uuid)
            val mobsiProfile = MobsiProfile(
                mobsiManager.hashedAccountId,
                mobsiManager.gender.shortForm,
                mobsiManager.age,
                mobsiManager.addressCountryIso,
                mobsiManager.zipCode,
                mobsiManager.registeredSince
            )
            val smartCategoryExperiment = advertisementConfigBlock.fetchAdsOnEnteringSmartCategoryTestGroup()

            // The experiment value is appended to any existing groups, for example groups "a,b"
            // with experiment "x" give "a,b,x". Empty or missing groups give just "x".
            var testGroupStringWithAdTestingPhase = if (testgroupString.isNullOrEmpty()) {
                smartCategoryExperiment
            } else {
                "$testgroupString,$smartCategoryExperiment"
            }
            // Consent counts as accepted as soon as the account has any non-empty tcString.
            return TrackingAccountInfo(
                name = name,
                uuid = uuid,
                isUsePushActivated = isUsingPush,
                mobsiData = mobsiProfile,
                brand = getTrackingBrand(account),
                testgroupString = testGroupStringWithAdTestingPhase,
                hasAcceptedPermissionRequest = !tcString.isNullOrEmpty(),
                id = id,
                permissions = getTrackingPermissions(account.uuid),
                isPayMail = payMailManager.isPayMailAccount(account.id),
                isCloudAutoUploadActivated = isCloudAutoUploadEnabled()
            )
        }
        return null
    }

    // Maps the account's numeric brand id to its tracking brand
    private fun getTrackingBrand(account: Account): TrackingBrand = when (account.brand) {
        1 -> TrackingBrand("webde", null, "webde")
        2 -> TrackingBrand("mailcom", null, "mailcom")
        3 -> TrackingBrand("1und1", null, "1und1")
        // The two gmx cases share a first field and differ in the second and third, so the brand
        // ids stay distinguishable downstream.
        5 -> TrackingBrand("gmx", "net", "gmxnet")
        6 -> TrackingBrand("gmx", "int", "gmxint")
        else -> TrackingBrand("unknown", null, "unknown")
    }

    override val appInfo: TrackingAppInfo get() {
        val advertisingId = mailApplication.advertisingId
        // Opt-out is detected only by this exact marker value in place of a real advertising id.
        val isUserOptedOutOfTracking = advertisingId == "USER_OPTED_OUT"

        return TrackingAppInfo(
            isAppInstalled = preferences.getAccounts().isNotEmpty(),
            packageName = BrandHelper.detectBrand(mailApplication),
            versionCode = versionCodeProvider.provideVersionCode().toInt(),
            versionNameWithCalculatedVersionCode = getVersionNameAndCalculatedVersionCode(),
            advertisingId = advertisingId!!,
            isTrackingOptedOut = isUserOptedOutOfTracking,
            ioLSessionType = mailApplication.provideIOLSessionType()
        )
    }

    override val deviceInfo: TrackingDeviceInfo get() =
        with(DeviceInfoHelper(context)) {
            TrackingDeviceInfo(getSavedScreenSize().first, getSavedScreenSize().second, getSavedScreenDensity())
        }

    /**
     * Passes every account, not only the one described by accountInfo, to the pixel parameter
     * builder.
     */
    override fun constructIndexPixelParametersLabel(accountInfo: TrackingAccountInfo, deviceInfo: TrackingDeviceInfo) =
        indexPixelParameters.getIndexPixelParameters(preferences.getAccounts(), accountInfo, deviceInfo)

    /**
     * Appends the folder label as one more query pair, for example "a=1" becomes "a=1&foldername="
     * followed by the label. The incoming string is expected to already hold at least one pair.
     */
    override fun enrichTrustedMailTrackingParameters(folderType: FolderType, accountId: Long, parameters: String): String {
        val folderTypeLabel = MailTrackerHelper.folderTypeToPixelLabel(folderType, accountId)
        return "$parameters&foldername=${folderTypeLabel}"
    }

    override val isGooglePlayServiceMissing: Boolean get() {
        return playStoreAvailabilityHelper.isGooglePlayServiceMissing()
    }

    /**
     * Dagger's Lazy creates the collector on the first get and returns that same instance
     * afterwards.
     */
    override val tracking2Collector: Collector get() = collector.get()

    /**
     * Joins the version name and the code generated from it with a hyphen, for example "7.2"
     * becomes "7.2-" followed by the generated code.
     */
    private fun getVersionNameAndCalculatedVersionCode(): String {
        val versionName = UiPackageInfo.fromContext(context).versionName
        return "$versionName-${applicationHelper.generateVersionCodeString(versionName)}"
    }

    /**
     * Uses only the first enabled module of type ONLINE_STORAGE. A missing module, a missing
     * AUTOUPLOAD feature or a feature of another type all give false.
     */
    private fun isCloudAutoUploadEnabled(): Boolean {
        return (mailApplication.modulesManager.orderedEnabledModules.firstOrNull { it.moduleType == ModuleType.ONLINE_STORAGE }
            ?.moduleFeatures?.get(CloudModuleFeatures.AUTOUPLOAD) as? AutoUploadModuleFeature)
            ?.isActive ?: false
    }

    /**
     * Each permission is true only when every consent flag in its set is opted in for this
     * account.
     */
    private fun getTrackingPermissions(accountUuid: String): TrackingPermissions {
        return TrackingPermissions(
            isTrustedMailTrackAllowed = consentStatusProvider.areAllFlagsOptedIn(accountUuid, *TracoUserConsentStorage.brainFlags),
            isReachMeTrackAllowed = consentStatusProvider.areAllFlagsOptedIn(
                accountUuid,
                *mailApplication.getReachTrackingPermissionFlags()
            ),
            isTropTrackAllowed = consentStatusProvider.areAllFlagsOptedIn(accountUuid, *TracoUserConsentStorage.tropFlags),
            isDebugTracking = ComponentProvider.getApplicationComponent().getPreferences().getPreferences().getBoolean(
                "debug_tracking_toasts", false
            ),
            isPersonalizedAdvertisementAllowed =
            consentStatusProvider.areAllFlagsOptedIn(accountUuid, *TracoUserConsentStorage.advertisementFlags),
        )
    }
}
