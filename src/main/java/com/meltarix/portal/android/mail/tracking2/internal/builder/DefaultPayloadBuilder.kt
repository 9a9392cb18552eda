/*
 * Collects the four data sources a tracking payload needs and assembles the shared event section
 * from them, leaving build() to subclasses. A caller passes each source to set, which files it by
 * runtime type, then checks isValid. A subclass's build then calls buildEventPayloadData to
 * combine screen view id, visit id, app event data and device info.
 */
package com.meltarix.portal.android.mail.tracking2.internal.builder

import com.meltarix.portal.android.mail.tracking2.PayloadBuilder
import com.meltarix.portal.android.mail.tracking2.internal.model.Payload
import com.meltarix.portal.android.mail.tracking2.model.AppEventData
import com.meltarix.portal.android.mail.tracking2.model.ClientEventData
import com.meltarix.portal.android.mail.tracking2.model.EventData
import com.meltarix.portal.android.mail.tracking2.model.EventPayloadData
import com.meltarix.portal.android.mail.tracking2.model.MobileDeviceInfo
import com.meltarix.portal.android.mail.tracking2.model.TrackingDataSource
import com.meltarix.portal.android.mail.tracking2.model.VisitInfoData

/**
 * This provides the base implementation of the common builder logic.
 */
internal abstract class DefaultPayloadBuilder : PayloadBuilder {

    /**
     * Each slot stays null until set receives a source of that type, and all four must be filled
     * before buildEventPayloadData can succeed.
     */
    private var clientEventData: ClientEventData? = null
    private var eventData: EventData? = null
    private var mobileDeviceInfo: MobileDeviceInfo? = null
    private var visitInfoData: VisitInfoData? = null

    /**
     * Returns this builder so calls can be chained. A later source of the same type replaces the
     * earlier one, and a source of none of the four types changes nothing.
     */
    override fun set(trackingDataSource: TrackingDataSource): PayloadBuilder = apply {
        when (trackingDataSource) {
            is ClientEventData -> clientEventData = trackingDataSource
            is EventData -> eventData = trackingDataSource
            is MobileDeviceInfo -> mobileDeviceInfo = trackingDataSource
            is VisitInfoData -> visitInfoData = trackingDataSource
        }
    }

    /**
     * True only when all four slots have been set; a single missing source puts null into the set.
     */
    override fun isValid(): Boolean = arrayOf(
        clientEventData,
        eventData,
        mobileDeviceInfo,
        visitInfoData
    ).toSet().none { it == null }

    /**
     * Each checkNotNull throws IllegalStateException on a missing source, so callers check isValid
     * first. Only visitId is taken from the visit info.
     */
    protected fun buildEventPayloadData(screenViewId: String): EventPayloadData =
        EventPayloadData(
            screenViewId = screenViewId,
            visitId = checkNotNull(visitInfoData).visitId,
            appEventData = AppEventData(
                checkNotNull(clientEventData),
                checkNotNull(eventData)
            ),
            mobileDeviceInfo = checkNotNull(mobileDeviceInfo)
        )

    abstract override fun build(): Payload
}
