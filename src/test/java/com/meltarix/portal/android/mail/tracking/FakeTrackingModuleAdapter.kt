/*
 * Provides a TrackingModuleAdapter for tests whose accounts, last used account and collector are
 * set at construction. trackingAccount builds accounts whose fields are derived from an id.
 * Lookups search the accounts list, so an empty list makes the default account null and the app
 * info report no accounts.
 */
package com.meltarix.portal.android.mail.tracking

import com.meltarix.portal.android.mail.tracking.data.MobsiProfile
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo
import com.meltarix.portal.android.mail.tracking.data.TrackingAppInfo
import com.meltarix.portal.android.mail.tracking.data.TrackingBrand
import com.meltarix.portal.android.mail.tracking.data.TrackingDeviceInfo
import com.meltarix.portal.android.mail.tracking2.Collector
import com.meltarix.portal.android.mail.types.FolderType
import de.infonline.lib.IOLSessionType

/**
 * For id 1 this gives name account1, uuid uid-1, hash hash1 and test group tg1. trackingAllowed
 * sets four of the five permission flags together; the fourth always stays false.
 */
fun trackingAccount(id: Long, trackingAllowed: Boolean = true, country: String = "de") = TrackingAccountInfo(
    name = "account$id", uuid = "uid-$id", isUsePushActivated = false,
    mobsiData = MobsiProfile("hash$id", "m", 40, country, "10115", 0L),
    brand = TrackingBrand("brand", null, "brand"), testgroupString = "tg$id", hasAcceptedPermissionRequest = true, id = id,
    permissions = TrackingPermissions(trackingAllowed, trackingAllowed, trackingAllowed, false, trackingAllowed),
    isPayMail = false, isCloudAutoUploadActivated = false,
)

class FakeTrackingModuleAdapter(
    private val accounts: List<TrackingAccountInfo> = listOf(trackingAccount(1), trackingAccount(2)),
    private val lastUsed: TrackingAccountInfo? = accounts.lastOrNull(),
    private val collector: Collector? = null,
) : TrackingModuleAdapter {
    // Mutable so a test can switch the advertising opt-out on between calls; appInfo is rebuilt on
    // each read and picks up the change.
    var advertisingOptedOut = false
    override val defaultTrackingAccountInfo get() = accounts.firstOrNull()
    override fun getTrackingAccountInfo(accountId: Long) = accounts.firstOrNull { it.id == accountId }
    override val lastUsedAccountInfo get() = lastUsed
    // 760 is the version value that appears in generated URLs as av and appversion.
    override val appInfo get() = TrackingAppInfo(accounts.isNotEmpty(), 1, 760, "7.60", "ad-id", advertisingOptedOut, IOLSessionType.SZM)
    override val deviceInfo = TrackingDeviceInfo(1080, 1920, 2.5f)
    override fun constructIndexPixelParametersLabel(accountInfo: TrackingAccountInfo, deviceInfo: TrackingDeviceInfo) = "index=${accountInfo.id}"
    // Without a collector, reading this property throws UnsupportedOperationException.
    override val tracking2Collector: Collector get() = collector ?: throw UnsupportedOperationException()
    override val isInstrumentationTest = false
    // Returns the parameters unchanged.
    override fun enrichTrustedMailTrackingParameters(folderType: FolderType, accountId: Long, parameters: String) = parameters
    override val isGooglePlayServiceMissing = false
}
