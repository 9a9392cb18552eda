/*
 * Builds a Sentry client whose events are enriched by MailEventBuilderHelper instead of the stock
 * Android event helper. The information providers, connectivity wrapper and bucket provider are
 * created once, when the factory is constructed, and the same instances are handed to a new helper
 * on every createSentryClient call. createSentryClient lets the parent build a complete client,
 * strips each AndroidEventBuilderHelper from it, then attaches the custom helper. Other helpers
 * registered by the parent are left in place.
 */
package com.meltarix.portal.trackingcrashes.sentry

import android.content.Context
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.cocosconfig.CocosBucketProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.ApplicationInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.BatteryInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.DeviceInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.MemoryInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.RootInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.ScreenInformationProvider
import com.meltarix.portal.trackingcrashes.sentry.provider.StorageInformationProvider
import io.sentry.SentryClient
import io.sentry.android.AndroidSentryClientFactory
import io.sentry.android.event.helper.AndroidEventBuilderHelper
import io.sentry.dsn.Dsn
import io.sentry.event.helper.EventBuilderHelper

class CustomSentryClientFactory(private val context: Context) : AndroidSentryClientFactory(context) {

    private val storageInformationProvider = StorageInformationProvider()
    private val rootInformationProvider = RootInformationProvider()
    private val applicationInformationProvider = ApplicationInformationProvider(context)
    private val batteryInformationProvider = BatteryInformationProvider(context)
    private val deviceInformationProvider = DeviceInformationProvider(context)
    private val screenInformationProvider = ScreenInformationProvider(context)
    private val memoryInformationProvider = MemoryInformationProvider(context)

    private val connectivityManagerWrapper = ConnectivityManagerWrapper(context)

    private val cocosBucketProvider = CocosBucketProvider(context)

    /**
     * The parent must finish building the client before its helpers can be removed. The custom
     * helper is added only after the removal loop, so that loop's type check never sees it.
     */
    override fun createSentryClient(dsn: Dsn): SentryClient {
        val sentryClient = super.createSentryClient(dsn)

        // Remove AndroidSentryClientFactory's EventBuilderHelper
        val list = ArrayList<EventBuilderHelper>(sentryClient.builderHelpers)
        // Iterates a copy because removing helpers from the collection being walked could throw
        // ConcurrentModificationException; the stock factory registers an AndroidEventBuilderHelper,
        // which is what the type check finds.
        for (eventBuilderHelper in list) {
            if (eventBuilderHelper is AndroidEventBuilderHelper) {
                sentryClient.removeBuilderHelper(eventBuilderHelper)
            }
        }

        // The helper gets the application context, which lives as long as the process, rather than
        // whatever context this factory was built with.
        val appContext = context.applicationContext

        // Constructing the helper here runs its init block, so its tags and extras are captured
        // once per client creation, not once per event.
        sentryClient.addBuilderHelper(
            MailEventBuilderHelper(
                appContext,
                storageInformationProvider,
                rootInformationProvider,
                applicationInformationProvider,
                batteryInformationProvider,
                deviceInformationProvider,
                screenInformationProvider,
                memoryInformationProvider,
                connectivityManagerWrapper,
                cocosBucketProvider,
            )
        )

        return sentryClient
    }
}
