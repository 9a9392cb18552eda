package com.meltarix.portal.android.mail.tracking2.model

/**
 * What happened and where: the event type, the area and content (screen) name, and for exposes the
 * component path and the content name of the screen view it belongs to.
 */
data class EventData(
    val businessEventType: BusinessEventType,
    val applicationArea: ApplicationArea,
    val contentName: String,
    val pageType: PageType,
    val componentPath: String? = null,
    val belongsToScreenView: String? = null
) : TrackingDataSource
