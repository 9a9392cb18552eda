/*
 * As a data class, two instances are equal only when all eleven constructor values match.
 * accountName, mobsiProfile and trackingPermissions read back name, mobsiData and permissions, so
 * either name returns the same object.
 */
package com.meltarix.portal.android.mail.tracking.data

import com.meltarix.portal.android.mail.tracking.TrackingPermissions

/**
 * The account data the trackers need: ids, profile, brand, test groups and consents.
 */
data class TrackingAccountInfo(
    val name: String,
    val uuid: String,
    val isUsePushActivated: Boolean,
    val mobsiData: MobsiProfile,
    val brand: TrackingBrand,
    val testgroupString: String?,
    val hasAcceptedPermissionRequest: Boolean,
    val id: Long,
    val permissions: TrackingPermissions,
    val isPayMail: Boolean,
    val isCloudAutoUploadActivated: Boolean,
) {
    val accountName: String get() = name
    val mobsiProfile: MobsiProfile get() = mobsiData
    val trackingPermissions: TrackingPermissions get() = permissions
}
