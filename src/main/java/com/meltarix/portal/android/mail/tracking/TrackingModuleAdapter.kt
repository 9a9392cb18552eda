/*
 * The host app implements this contract and hands it to TrackingModule.init, which passes it into
 * the injection module. It supplies account, app and device data, the tracking2 collector, and
 * builders for pixel labels and trusted-mail parameters.
 */
package com.meltarix.portal.android.mail.tracking

import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo
import com.meltarix.portal.android.mail.tracking.data.TrackingAppInfo
import com.meltarix.portal.android.mail.tracking.data.TrackingDeviceInfo
import com.meltarix.portal.android.mail.tracking2.Collector
import com.meltarix.portal.android.mail.types.FolderType

interface TrackingModuleAdapter {

    val defaultTrackingAccountInfo: TrackingAccountInfo?

    fun getTrackingAccountInfo(accountId: Long): TrackingAccountInfo?

    val lastUsedAccountInfo: TrackingAccountInfo?

    val appInfo: TrackingAppInfo

    val deviceInfo: TrackingDeviceInfo

    /**
     * Builds the label string for the index pixel from the given account and device info.
     */
    fun constructIndexPixelParametersLabel(
        accountInfo: TrackingAccountInfo,
        deviceInfo: TrackingDeviceInfo
    ): String

    val tracking2Collector: Collector

    val isInstrumentationTest: Boolean

    /**
     * Takes an existing parameters string and returns it enriched for the given folder type and
     * account.
     */
    fun enrichTrustedMailTrackingParameters(
        folderType: FolderType,
        accountId: Long,
        parameters: String
    ): String

    val isGooglePlayServiceMissing: Boolean
}
