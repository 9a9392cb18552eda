/*
 * Payload of one event, tied to its screen view and visit ids.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class EventPayloadData(
    val screenViewId: String,
    val visitId: String,
    val appEventData: AppEventData,
    val mobileDeviceInfo: MobileDeviceInfo
)
