/*
 * Adds three context maps to each Sentry event as it is built: os, device and app. The device map
 * merges the maps from five providers and then adds connectivity. The os map comes from Build
 * constants and the root check. The class is open, so a subclass can change how events are filled.
 */
package com.meltarix.portal.trackingcrashes.sentry

import android.content.Context
import android.os.Build
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.trackingcrashes.sentry.provider.ApplicationInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.BatteryInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.DeviceInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.MemoryInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.RootInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.ScreenInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.StorageInformationProvider
import io.sentry.event.EventBuilder
import io.sentry.event.helper.EventBuilderHelper

/**
 * Fills the os, device and app contexts of every Sentry event from the information providers, in
 * place of the stock Android helper.
 */
open class SentryCustomEventBuilderHelper(
    private val context: Context,
    private val storageInformationProvider: StorageInformationProvider,
    private val rootInformationProvider: RootInformationProvider,
    private val applicationInformationProvider: ApplicationInformationProvider,
    private val batteryInformationProvider: BatteryInformationProvider,
    private val deviceInformationProvider: DeviceInformationProvider,
    private val screenInformationProvider: ScreenInformationProvider,
    private val memoryInformationProvider: MemoryInformationProvider,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
) : EventBuilderHelper {

    override fun helpBuildingEvent(eventBuilder: EventBuilder) {
        // Marks the event's SDK integration as android.
        eventBuilder.withSdkIntegration("android")
        // Maps are merged left to right with +, so a key from a later provider replaces the same
        // key from an earlier one, and online is set last. A provider that returns an empty map,
        // such as the battery one with no sticky broadcast, adds nothing.
        val device = deviceInformationProvider.getDeviceInformation() +
            batteryInformationProvider.getBatteryInformation() +
            memoryInformationProvider.getMemoryInformation() +
            storageInformationProvider.getStorageInformation() +
            screenInformationProvider.getScreenInformation() +
            ("online" to connectivityManagerWrapper.isConnectedToInternet)
        // The rooted value repeats the root provider's file checks for every event built, since
        // nothing here caches it.
        eventBuilder.withContexts(
            mapOf(
                "os" to mapOf(
                    "name" to "Android",
                    "version" to Build.VERSION.RELEASE,
                    "build" to Build.DISPLAY,
                    "rooted" to rootInformationProvider.isRooted(),
                ),
                "device" to device,
                "app" to applicationInformationProvider.getApplicationInformation(),
            )
        )
    }
}
