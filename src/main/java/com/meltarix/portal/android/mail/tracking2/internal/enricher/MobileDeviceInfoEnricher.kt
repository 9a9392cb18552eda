/*
 * Attaches device metadata to each tracking payload. The metadata comes from android.os.Build and
 * the adapter's maId, and the same values are used for any account and event.
 */
package com.meltarix.portal.android.mail.tracking2.internal.enricher

import android.os.Build
import com.meltarix.portal.android.mail.tracking2.PayloadBuilder
import com.meltarix.portal.android.mail.tracking2.PayloadEnricher
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter
import com.meltarix.portal.android.mail.tracking2.event.TrackingEvent
import com.meltarix.portal.android.mail.tracking2.model.MobileDeviceInfo

/**
 * An implementation of [PayloadEnricher].
 * It provides the mobile device meta data to the [PayloadBuilder].
 */
internal class MobileDeviceInfoEnricher(
    private val moduleAdapter: Tracking2ModuleAdapter
) : PayloadEnricher {
    override suspend fun enrich(accountUid: String, event: TrackingEvent, payloadBuilder: PayloadBuilder) {
        // The Build fields are fixed for the running device, so only maIdSuffixHash depends on the
        // adapter, and accountUid and event are unused.
        val mobileDeviceInfo = MobileDeviceInfo(
            manufacturer = Build.DEVICE,
            model = Build.MODEL,
            systemVersionCode = Build.VERSION.SDK_INT.toString(),
            systemVersion = Build.VERSION.RELEASE,
            maIdSuffixHash = moduleAdapter.maId
        )
        // The object is passed through the named event parameter, as ClientEventDataEnricher does
        // with its ClientEventData.
        payloadBuilder.set(
            event = mobileDeviceInfo
        )
    }
}
